package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;

/**
 * Stand-in for the Supersonic SDK, which no registry serves (see README): an ad service whose offerwall is never available here.
 * Initialising fails, so the offerwall stays unavailable and showing it reports a failure.
 */
public class SupersonicFactory {
    private static final Supersonic INSTANCE = new Supersonic() {
        private OfferwallListener listener;

        @Override
        public void setOfferwallListener(OfferwallListener listener) {
            this.listener = listener;
        }

        @Override
        public void initOfferwall(Activity activity, String appKey, String userId) {
            if (listener != null) {
                listener.onOfferwallInitFail(new SupersonicError(508, "No offerwall here"));
            }
        }

        @Override
        public boolean isOfferwallAvailable() {
            return false;
        }

        @Override
        public void showOfferwall() {
            if (listener != null) {
                listener.onOfferwallShowFail(new SupersonicError(509, "No offerwall here"));
            }
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void release(Activity activity) {
        }
    };

    public static Supersonic getInstance() {
        return INSTANCE;
    }
}
