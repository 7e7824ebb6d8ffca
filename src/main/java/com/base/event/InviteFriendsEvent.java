package com.base.event;

/**
 * Posted by the invite-friends card; MainActivity checks the invite campaign.
 */
public class InviteFriendsEvent {
}
