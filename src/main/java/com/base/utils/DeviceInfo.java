package com.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * Facts about the device that requests and offer filters send or check. init runs once at start,
 * before any getter that needs the Context.
 */
public class DeviceInfo {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application Context, so an Activity passed in is not held past its life.
        context = appContext.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and callers then get an empty string.
        return id == null ? "" : id;
    }

    /** The id that offer networks get for this device. */
    public static String getDeviceId() {
        return getAndroidId();
    }

    @SuppressWarnings("deprecation")
    public static String getSnId() {
        // Build.SERIAL is deprecated and reads Build.UNKNOWN for apps on newer Android versions.
        return Build.SERIAL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getFingerPrint() {
        return Build.FINGERPRINT;
    }

    public static String getCpuInfo() {
        // The first ABI is the preferred one. An empty list falls back to the hardware name.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.HARDWARE;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // http.agent can be unset, and then an empty string is returned.
        return agent == null ? "" : agent;
    }

    /**
     * The country that MainActivity's location fix stored ("0" while unknown), else the locale's
     * country.
     */
    public static String getCountryCode() {
        String stored = AppPrefs.getCountryCode();
        // Empty and "0" both mean there is no fix yet. The locale's country that follows can
        // itself be empty.
        if (!TextUtils.isEmpty(stored) && !stored.equals("0")) {
            return stored;
        }
        return Locale.getDefault().getCountry();
    }

    public static boolean isEmulator() {
        // Matches the fingerprint, model and hardware names of the stock emulator images.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }

    /** Offers pay only on real devices, so an emulator counts as unsupported. */
    public static boolean isDeviceSupported() {
        return !isEmulator();
    }

    public static boolean isOfferwallEnabled() {
        return isDeviceSupported();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager or view does nothing. The view's window token picks the window whose
        // keyboard is hidden.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
