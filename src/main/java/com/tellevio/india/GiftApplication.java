package com.tellevio.india;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import com.activeandroid.ActiveAndroid;
import com.base.config.AppConfig;
import com.base.listener.PackageAddedReceiver;
import com.base.listener.WifiChangeReceiver;
import com.base.netscene.PinssibleGiftApi;
import com.base.tracking.AdIdHelper;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;
import com.base.utils.LogEventManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The start-up that every screen relies on: preferences and the stored profile, the API client,
 * event logging, images, the task store, the advertising id, the installs that start saved
 * tasks, the Wi-Fi reminder, and the screen sizes that dialogs and dp conversions read.
 */
public class GiftApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // AppPrefs.init goes first, because DeviceInfo.getCountryCode reads AppPrefs. DeviceInfo's
        // getters need the Context set next.
        AppPrefs.init(this);
        DeviceInfo.init(this);
        AppUserInfo.INSTANCE.init();
        PinssibleGiftApi.INSTANCE.init(this);
        FacebookSdk.sdkInitialize(this);
        LogEventManager.INSTANCE.init(this);
        Fresco.initialize(this);
        // The task store starts before the install receiver is registered, so an install broadcast
        // finds it ready.
        ActiveAndroid.initialize(this);
        AdIdHelper.start(this);
        IntentFilter installs = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Installs are broadcast with a package: URI, so without this data scheme the filter
        // matches nothing.
        installs.addDataScheme("package");
        registerReceiver(new PackageAddedReceiver(), installs);
        // Connectivity changes reach only receivers registered in code, not in the manifest.
        registerReceiver(new WifiChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Screen sizes are read once here. A later rotation or density change does not update
        // AppConfig.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.densityScale = metrics.density;
    }
}
