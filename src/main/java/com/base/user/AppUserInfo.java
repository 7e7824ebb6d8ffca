/*
 * Holds the current user's profile, the app config, a fallback user id and the server time in a
 * single enum constant, and writes profile and config changes through to AppPrefs. init must run
 * before the getters and setters that read userInfo, because they dereference it without a null
 * check. Only setUserInfo posts UserInfoChangedEvent; the field setters change the held profile in
 * place and persist it silently.
 */
package com.base.user;

import android.text.TextUtils;

import com.base.event.UserInfoChangedEvent;
import com.base.utils.AppPrefs;
import com.tellevio.india.api.model.AppConfig;
import com.tellevio.india.api.model.UserProfile;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public enum AppUserInfo {
    INSTANCE;

    private AppConfig configInfo;
    private String userId;

    private UserProfile userInfo;
    private long serverTime;

    public void init(){
        Gson gson = new Gson();
        userInfo = gson.fromJson(AppPrefs.getUserProfile(), UserProfile.class);
        configInfo = gson.fromJson(AppPrefs.getAppConfig(), AppConfig.class);
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserProfile userInfo) {
        this.userInfo = userInfo;
        AppPrefs.setUserProfile(userInfo);
        EventBus.getDefault().post(new UserInfoChangedEvent());
    }

    public AppConfig getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(AppConfig configInfo) {
        this.configInfo = configInfo;
        AppPrefs.setAppConfig(configInfo);
    }

    public String getUserId() {
        // This is the only getter that copes with a null profile: it then returns the id given to
        // setUserId.
        return userInfo == null ? userId : userInfo.getUserId();
    }

    public String getToken() {
        return userInfo.getToken();
    }

    public String getName() {
        return userInfo.getName();
    }


    public String getEmail() {
        return userInfo.getEmail();
    }

    public void setUserId(String id) {
        this.userId = id;
    }



    public void setName(String name) {
        userInfo.setName(name);
        AppPrefs.setUserProfile(userInfo);
    }

    public void setTelNumber(String number){
        userInfo.setTelNumber(number);
        AppPrefs.setUserProfile(userInfo);
    }

    public String getTelNumber(){

        String tel = userInfo.getTelNumber();

        if(!TextUtils.isEmpty(tel)) {

            StringBuilder stringBuilder = new StringBuilder();

            // Masks the number as "+91 ", the first three characters, then one asterisk per
            // remaining character, so "12345" becomes "+91 123**". The number needs at least three
            // characters for substring.
            stringBuilder.append("+91").append(" ").append(tel.substring(0, 3));

            for (int i = 0; i < tel.length() - 3; i++)
                stringBuilder.append("*");

            tel = stringBuilder.toString();
        }

        return tel;
    }

    public void setEmail(String email) {
        this.userInfo.setEmail(email);

        // The email is also stored on its own through AppPrefs.setEmail.
        AppPrefs.setEmail(email);
        AppPrefs.setUserProfile(userInfo);
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Kept in memory only, unlike the profile and config.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

}
