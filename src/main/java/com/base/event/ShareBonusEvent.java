package com.base.event;

/**
 * Posted by the share card; MainActivity starts a share.
 */
public class ShareBonusEvent {
}
