package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

/** Stand-in for the Supersonic SDK, which no registry serves (see README): an ad service whose offerwall is never available here. */
public interface Supersonic {
    void setOfferwallListener(OfferwallListener listener);

    void initOfferwall(Activity activity, String appKey, String userId);

    boolean isOfferwallAvailable();

    void showOfferwall();

    void onResume(Activity activity);

    void onPause(Activity activity);

    void release(Activity activity);
}
