package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves (see README): an ad service that has no ads here. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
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
