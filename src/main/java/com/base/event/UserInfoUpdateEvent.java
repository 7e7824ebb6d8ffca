package com.base.event;

/**
 * Posted after a referral code paid; the profile is reloaded.
 */
public class UserInfoUpdateEvent {
}
