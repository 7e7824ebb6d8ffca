/*
 * Holds the ad query fields and turns them into JSON through toString, which VersionedDataRequest
 * then Base64-encodes into its data param.
 */
package com.tellevio.india.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AdRequest {

    public AdRequest() {
    }

    public AdRequest(String adId, String channel, String country, String objectId, String os, int pageSize, String userId, String version) {
        this.adId = adId;
        this.channel = channel;
        this.country = country;
        this.objectId = objectId;
        this.os = os;
        this.pageSize = pageSize;
        this.userId = userId;
        this.version = version;
    }

    @SerializedName("adId")
    private String adId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("country")
    private String country;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("os")
    private String os;

    /**
     * pageSize is a primitive int, so Gson always writes it, as 0 when the no-argument constructor
     * was used.
     */
    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("userId")
    private String userId;

    @SerializedName("version")
    private String version;

    @Override
    public String toString() {
        // toString returns the JSON that gets sent, not a debug form, so changing it changes the
        // request; Gson leaves out null String fields by default.
        return new Gson().toJson(this);
    }
}
