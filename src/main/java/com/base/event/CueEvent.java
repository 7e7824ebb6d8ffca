/*
 * Has no fields, so only its type can carry meaning.
 */
package com.base.event;

public class CueEvent {
}
