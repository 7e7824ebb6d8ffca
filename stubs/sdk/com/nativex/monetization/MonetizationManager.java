package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

/**
 * Stand-in for the NativeX SDK, which no registry serves (see README): an ad service that has no session or ads here.
 * A session is never valid, and a fetch answers that there is no ad.
 */
public class MonetizationManager {
    public static void createSession(Activity activity, String appId, String publisherUserId, SessionListener listener) {
        if (listener != null) {
            listener.createSessionCompleted(false, false, "No ad server here");
        }
    }

    public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
        if (listener != null) {
            listener.onEvent(AdEvent.NO_AD, new AdInfo(placement), "No ad here");
        }
    }

    /**
     * Does nothing here; NativeX shows the fetched ad.
     */
    public static void showReadyAd(Activity activity, String placement, OnAdEventV2 listener) {
    }
}
