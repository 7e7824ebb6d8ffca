package com.base.event;

/**
 * Posted when an offer left the list; an open TaskInfomationActivity closes.
 */
public class OfferUpdateEvent {
}
