package com.supersonic.adapters.supersonicads;

/** Stand-in for the Supersonic SDK, which no registry serves (see README): an ad service whose offerwall is never available here. */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
