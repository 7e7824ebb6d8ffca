package com.base.event;

/**
 * Posted when the guide video played to its end; MainActivity claims the video bonus.
 */
public class VideoGuideBonusEvent {
}
