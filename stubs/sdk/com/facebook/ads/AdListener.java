package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves (see README): an ad service that has no ads here. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
