package com.supersonic.mediationsdk.logger;

/** Stand-in for the Supersonic SDK, which no registry serves (see README): an ad service whose offerwall is never available here. */
public class SupersonicError {
    private final int code;
    private final String message;

    public SupersonicError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
