/*
 * Login-session details that LoginRequest nests under login_info; only the constructor sets them
 * and only Gson reads them, as there are no accessors.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    public LoginInfo() {
    }

    /**
     * Ten String arguments in field order, with geo last after osTypeVersion; all are Strings, so
     * a misordered call still compiles and fills the wrong keys.
     */
    public LoginInfo(String appVersion, String carrier, String countryCode, String data, String deviceId, String deviceModel, String networkConfig, String networkType, String osTypeVersion, String geo) {
        this.appVersion = appVersion;
        this.carrier = carrier;
        this.countryCode = countryCode;
        this.data = data;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.networkConfig = networkConfig;
        this.networkType = networkType;
        this.osTypeVersion = osTypeVersion;
        this.geo = geo;
    }

    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("carrier")
    private String carrier;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("data")
    private String data;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("network_config")
    private String networkConfig;
    @SerializedName("network_type")
    private String networkType;
    /**
     * os_TypeVersion uses the same mixed-case key as DeviceInfo; keep both spelled exactly alike.
     */
    @SerializedName("os_TypeVersion")
    private String osTypeVersion;
    @SerializedName("geo")
    private String geo;
}
