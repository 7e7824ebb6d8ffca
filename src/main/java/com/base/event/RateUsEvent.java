package com.base.event;

/**
 * Posted by the rate-us card; MainActivity opens the store.
 */
public class RateUsEvent {
}
