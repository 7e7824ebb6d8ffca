package com.tapjoy;

import android.content.Context;

/**
 * Stand-in for the Tapjoy SDK, which no registry serves (see README): an ad service that never has content here.
 * A request succeeds with no content available.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void requestContent() {
        if (listener != null) {
            listener.onRequestSuccess(this);
        }
    }

    public void showContent() {
    }
}
