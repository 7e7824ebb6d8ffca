package com.base.event;

/**
 * Posted by the follow-us card; MainActivity lists the networks not yet followed.
 */
public class FollowUsEvent {
}
