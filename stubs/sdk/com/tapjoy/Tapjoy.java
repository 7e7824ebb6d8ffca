package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK, which no registry serves (see README): an ad service that never has content here.
 * connect reports a failure, as the SDK does when it cannot reach its server.
 */
public class Tapjoy {
    public static void setDebugEnabled(boolean enabled) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        if (listener != null) {
            listener.onConnectFailure();
        }
    }
}
