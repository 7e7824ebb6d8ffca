package com.base.event;

/**
 * Posted after the balance changed; MainActivity shows the new balance.
 */
public class CoinUpdateEvent {
}
