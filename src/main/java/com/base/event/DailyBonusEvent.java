package com.base.event;

/**
 * Posted by the daily rewards card; MainActivity claims the daily bonus.
 */
public class DailyBonusEvent {
}
