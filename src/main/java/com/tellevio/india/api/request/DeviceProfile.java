/*
 * Device and user profile that toString turns into JSON; VersionedDeviceRequest Base64-encodes
 * that JSON as its data param. Only the ten-String constructor sets the fields.
 */
package com.tellevio.india.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeviceProfile {

    public DeviceProfile() {
    }

    /**
     * The arguments go by position: adId, androidId, channelName, channelVersion, customParam,
     * imei, os, osVersion, pinOfferId, userId. All are Strings, so a swapped pair still compiles.
     */
    public DeviceProfile(String adId, String androidId, String channelName, String channelVersion, String customParam, String imei, String os, String osVersion, String pinOfferId, String userId) {
        this.adId = adId;
        this.androidId = androidId;
        this.channelName = channelName;
        this.channelVersion = channelVersion;
        this.customParam = customParam;
        this.imei = imei;
        this.os = os;
        this.osVersion = osVersion;
        this.pinOfferId = pinOfferId;
        this.userId = userId;
    }

    @SerializedName("adId")
    private String adId;

    @SerializedName("androidId")
    private String androidId;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("channelVersion")
    private String channelVersion;

    @SerializedName("customParam")
    private String customParam;

    @SerializedName("imei")
    private String imei;

    @SerializedName("os")
    private String os;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("pinOfferId")
    private String pinOfferId;

    @SerializedName("userId")
    private String userId;

    @Override
    public String toString() {
        // toString gives the form that gets sent, so edit it with care; Gson leaves out null
        // fields by default, so those keys are simply absent.
        return new Gson().toJson(this);
    }
}
