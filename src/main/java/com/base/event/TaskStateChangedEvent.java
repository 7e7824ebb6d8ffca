package com.base.event;

/**
 * Posted when a task card changed state; the offers list rebuilds its cards.
 */
public class TaskStateChangedEvent {
}
