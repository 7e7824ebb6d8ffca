package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves (see README): an ad service that has no ads here. */
public interface Ad {
    void loadAd();
}
