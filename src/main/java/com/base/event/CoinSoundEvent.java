package com.base.event;

/**
 * Posted when a reward dialog shows; MainActivity plays the coin sound.
 */
public class CoinSoundEvent {
}
