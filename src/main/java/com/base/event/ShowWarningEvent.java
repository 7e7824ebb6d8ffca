package com.base.event;

/**
 * Asks MainActivity to warn about an unsupported device.
 */
public class ShowWarningEvent {
}
