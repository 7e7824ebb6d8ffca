package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

/** Stand-in for the NativeX SDK, which no registry serves (see README): an ad service that has no session or ads here. */
public interface OnAdEventV2 {
    void onEvent(AdEvent event, AdInfo info, String message);
}
