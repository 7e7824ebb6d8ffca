/*
 * Login action request that nests DeviceInfo, LoginInfo and UserInfo under device_info, login_info
 * and user in one JSON body; Gson leaves out any part that was never set.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest extends ActionRequest {
    @SerializedName("device_info")
    private DeviceInfo deviceInfo;
    @SerializedName("login_info")
    private LoginInfo loginInfo;
    @SerializedName("user")
    private UserInfo user;

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
