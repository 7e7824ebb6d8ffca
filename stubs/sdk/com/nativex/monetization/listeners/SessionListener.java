package com.nativex.monetization.listeners;

/** Stand-in for the NativeX SDK, which no registry serves (see README): an ad service that has no session or ads here. */
public interface SessionListener {
    void createSessionCompleted(boolean isValid, boolean isCached, String errorMessage);
}
