package com.nativex.monetization.enums;

/** Stand-in for the NativeX SDK, which no registry serves (see README): an ad service that has no session or ads here. */
public enum AdEvent {
    FETCHED, NO_AD, ERROR
}
