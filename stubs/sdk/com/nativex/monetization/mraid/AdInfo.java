package com.nativex.monetization.mraid;

/** Stand-in for the NativeX SDK, which no registry serves (see README): an ad service that has no session or ads here. */
public class AdInfo {
    private final String placement;

    public AdInfo(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }
}
