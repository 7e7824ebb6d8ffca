package com.base.event;

/**
 * Posted after AppUserInfo stored a new profile.
 */
public class UserInfoChangedEvent {
}
