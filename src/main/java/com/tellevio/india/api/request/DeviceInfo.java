/*
 * Device details that LoginRequest nests under device_info; only the constructor sets the fields,
 * and only Gson reads them through reflection, since there are no getters or setters.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    public DeviceInfo() {
    }

    /**
     * All nine arguments are Strings in the same order as the fields, so two swapped arguments
     * still compile and end up under the wrong keys.
     */
    public DeviceInfo(String advertiseId, String data, String deviceId, String deviceModel, String id3, String localizedModel, String needWuPower, String osTypeVersion, String serialNumber) {
        this.advertiseId = advertiseId;
        this.data = data;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.id3 = id3;
        this.localizedModel = localizedModel;
        this.needWuPower = needWuPower;
        this.osTypeVersion = osTypeVersion;
        this.serialNumber = serialNumber;
    }

    @SerializedName("advertise_id")
    private String advertiseId;

    @SerializedName("data")
    private String data;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_model")
    private String deviceModel;

    @SerializedName("id_3")
    private String id3;

    /**
     * The JSON keys are these exact strings, not the Java names; they mix snake_case, camelCase
     * and, below, SerialNumber with a capital, so keep each one exactly as written.
     */
    @SerializedName("localizedModel")
    private String localizedModel;

    @SerializedName("needWuPower")
    private String needWuPower;

    @SerializedName("os_TypeVersion")
    private String osTypeVersion;

    @SerializedName("SerialNumber")
    private String serialNumber;

}
