package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of a LoginRequest: the id the device signs up or logs in with.
 */
public class UserInfo {
    @SerializedName("user_id")
    private String userId;

    /**
     * Serialized as {"user_id": ...}. A null id leaves the key out.
     */
    public UserInfo(String userId) {
        this.userId = userId;
    }
}
