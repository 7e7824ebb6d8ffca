/*
 * Posted on the default EventBus once the advertising-ID fetch returns.
 */
package com.base.event;

public class AdIdReadyEvent {
}
