/*
 * Builds one login request from device and locale facts. A first start, which has no stored
 * profile, signs up with an id derived from the device. Any later start logs in with the stored
 * id. On success it stores the config, server time and profile, then swaps itself for
 * MainActivity. A failure leaves a retry button that runs the whole request again.
 */
package com.tellevio.india.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.tracking.AdIdHelper;
import com.base.user.AppUserInfo;
import com.base.utils.AppInfoUtils;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;
import com.base.utils.HashUtils;
import com.base.utils.ToastUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.model.AppConfig;
import com.tellevio.india.api.model.ConfigEnvelope;
import com.tellevio.india.api.model.ConfigResponse;
import com.tellevio.india.api.model.UserProfile;
import com.tellevio.india.api.request.LoginRequest;
import com.tellevio.india.api.request.LoginInfo;
import com.tellevio.india.api.request.UserInfo;
import com.tellevio.india.base.BaseActivity;

/**
 * The launcher: signs the device up the first time, logs the stored profile in after that, then
 * opens MainActivity. On a failure it shows the error and offers to try again. Opened again while
 * the app runs (from a notification), it only brings the running screens back.
 */
public class LoadingActivity extends BaseActivity {
    private View loadingView;
    private View retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started into a task that already has screens, this activity is not its root, so it
        // closes and the existing screens show instead of a second sign-in.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_loading);
        loadingView = findViewById(R.id.pb_loading);
        retryButton = findViewById(R.id.bt_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry builds a fresh request from current values rather than resending the old
                // one.
                start();
            }
        });
        applyStatusBarColor();
        start();
    }

    private void start() {
        // Shows progress and hides retry, so a request in flight cannot be started twice from the
        // button.
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        LoginRequest request = new LoginRequest();
        request.setDeviceInfo(new com.tellevio.india.api.request.DeviceInfo(AdIdHelper.getAdId(), "",
                DeviceInfo.getDeviceId(), DeviceInfo.getDeviceModel(), DeviceInfo.getSnId(), Build.PRODUCT,
                "0", DeviceInfo.getOsVersion(), DeviceInfo.getSnId()));
        request.setLoginInfo(new LoginInfo(AppPrefs.getVersionName(), "", DeviceInfo.getCountryCode(), "",
                DeviceInfo.getDeviceId(), DeviceInfo.getDeviceModel(), AppInfoUtils.getLocale(), "", DeviceInfo.getOsVersion(), ""));
        // A missing stored profile marks the first start; every later start logs in with the
        // stored user id.
        if (AppUserInfo.INSTANCE.getUserInfo() == null) {
            // A first start: the id comes from the device, so signing up again after the app's
            // data was cleared finds the same account.
            AppUserInfo.INSTANCE.setUserId(HashUtils.sha1(DeviceInfo.getAndroidId() + DeviceInfo.getDeviceModel()));
            request.setAction("sign_up");
            request.setUser(new UserInfo(AppUserInfo.INSTANCE.getUserId()));
            PinssibleGiftApi.INSTANCE.onSignUp(request, new ResponseCallback<ConfigResponse>() {
                @Override
                public void onSuccess(ConfigResponse response) {
                    // The sign-up time is recorded only on this path, so a later login leaves it
                    // unchanged.
                    AppPrefs.setSignUpTime(System.currentTimeMillis());
                    open(response.getUser(), response.getConfig(), response.getServerTime());
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    fail(statusCode, content);
                }
            });
        } else {
            request.setAction("login");
            request.setUser(new UserInfo(AppUserInfo.INSTANCE.getUserId()));
            PinssibleGiftApi.INSTANCE.onLogin(request, new ResponseCallback<ConfigEnvelope>() {
                @Override
                public void onSuccess(ConfigEnvelope response) {
                    open(response.getUser(), response.getConfig(), response.getServerTime());
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    fail(statusCode, content);
                }
            });
        }
    }

    /**
     * Stores the config, server time and profile before MainActivity starts, so the new screen
     * finds them; finish removes this screen from the back stack.
     */
    private void open(UserProfile user, AppConfig config, long serverTime) {
        AppUserInfo.INSTANCE.setConfigInfo(config);
        AppUserInfo.INSTANCE.setServerTime(serverTime);
        AppUserInfo.INSTANCE.setUserInfo(user);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Puts the retry button back in place of the progress view and shows the error for the status
     * code and response body.
     */
    private void fail(int statusCode, String content) {
        loadingView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        ToastUtils.showError(this, statusCode, content);
    }
}
