/*
 * Form-param request that wraps a DeviceProfile: the JSON from DeviceProfile.toString is
 * Base64-encoded into the data param, next to a plain version param.
 */
package com.tellevio.india.api.request;

import android.util.Base64;
import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.RequestParams;

public class VersionedDeviceRequest extends BaseRequest {
    @SerializedName("data")
    private DeviceProfile data;
    @SerializedName("version")
    private String version;

    public VersionedDeviceRequest(DeviceProfile data, String version) {
        this.data = data;
        this.version = version;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.add("version", version);
        // NO_WRAP keeps the Base64 on one line with no line breaks; getBytes uses the platform
        // default charset, and a null data throws NullPointerException here.
        params.add("data", Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP));
        return params;
    }
}
