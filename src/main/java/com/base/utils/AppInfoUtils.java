/*
 * Static helpers that read facts about the running app, the device and other installed packages
 * from the Android PackageManager, Resources, Locale and TrafficStats. The methods share no state
 * and each can be called alone. Most take a Context and fall back to 0, an empty string or
 * "Unknown" when it is null or the lookup fails. The screen resolution method instead requires an
 * Activity. The install-time and traffic methods scan the whole installed package list on every
 * call, and server time comes from the shared AppUserInfo singleton.
 */
package com.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.TrafficStats;
import android.util.DisplayMetrics;

import com.base.user.AppUserInfo;

import java.util.List;
import java.util.Locale;

/**
 * app相关信息获取
 */
public class AppInfoUtils {
    /**
     * 获取程序版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the context is null or the package manager cannot find this app's own
        // package; the failure is only logged.
        int versionCode = 0;
        if (null == context) return versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            FkLog.error("e: " + e.getLocalizedMessage());
        }


        return versionCode;
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // The null check sits inside the try, but it returns before any lookup, so a null
            // context yields the empty string.
            if (null == context) return versionName;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FkLog.error("e: " + e.getLocalizedMessage());
        }

        return versionName;
    }

    /**
     * 获取当前手机的dpi名称
     */
    public static String getDensityName(Context context) {
        String densityName = "Unknown";
        if (null == context) return densityName;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the five exact standard buckets get a name; a device reporting any other value,
        // such as 420, falls through and keeps "Unknown".
        switch (dm.densityDpi) {
            case 160:
                densityName = "MDPI";
                break;
            case 240:
                densityName = "HDPI";
                break;
            case 320:
                densityName = "XHDPI";
                break;
            case 480:
                densityName = "XXHDPI";
                break;
            case 640:
                densityName = "XXXHDPI";
                break;
        }

        return densityName;
    }

    /**
     * 获取屏幕大小名称
     */
    public static String getScreenSizeName(Context context) {
        String sizeName = "Unknown";
        if (null == context) return sizeName;
        Configuration configuration = context.getResources().getConfiguration();
        // Masking screenLayout isolates the size bits; the extra-large size class has no case
        // here, so it reports "Unknown".
        switch (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                sizeName = "Small screen";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                sizeName = "Normal screen";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                sizeName = "Large screen";
                break;
        }

        return sizeName;
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The window manager is reached through an Activity, so the context must be one; any other
        // Context makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;
        // Width comes first, e.g. 1080 by 1920 pixels gives "1080*1920".
        return String.format("%d*%d", screenWidth, screenHeigth);
    }

    /**
     * 获取地区信息
     */
    public static String getLocale() {
        String country = Locale.getDefault().getCountry();
        // Joins language and country with a hyphen, e.g. "en-US"; a locale with no country yields
        // a trailing hyphen such as "en-".
        return String.format("%s-%s", Locale.getDefault().getLanguage(), country);
    }

    /**
     * 获取应用的安装时间
     */
    public static long getInstallTime(Context context, String packageName) {
        long time = 0;
        // Every installed package is compared by name; when none matches, the result stays 0, the
        // same value an unset time would give.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_PERMISSIONS);
        for (PackageInfo info : infos) {
            time = info.packageName.equals(packageName) ? info.firstInstallTime : time;
        }

        return time;
    }

    /**
     * 获取应用程序的网络消耗
     */
    public static int getNetworkTrafficMb(Context context, String packageName) {
        int net_mb = 0;
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_PERMISSIONS);
        for (PackageInfo info : infos) {
            if (info.packageName.equals(packageName)) {
                String[] permissionInfo = info.requestedPermissions;
                // Only the INTERNET branch below sets the result, so a package that does not
                // request that permission always reports 0.
                if (null == permissionInfo || permissionInfo.length <= 0)
                    continue;
                for (String permission : permissionInfo) {
                    if (Manifest.permission.INTERNET.equals(permission)) {
                        int uid = info.applicationInfo.uid;
                        // TrafficStats returns a negative value when per-UID counts are
                        // unavailable, and the check below then leaves the result at 0.
                        long downloadOctet = TrafficStats.getUidRxBytes(uid);
                        long uploadOctet = TrafficStats.getUidTxBytes(uid);
                        if (downloadOctet >= 0 && uploadOctet >= 0) {
                            // Bytes are floored to whole mebibytes, e.g. 2,097,152 received plus
                            // 1,048,576 sent gives 3; any total under 1,048,576 gives 0.
                            net_mb = (int) ((uploadOctet + downloadOctet) / 1024 / 1024);
                        }
                    }
                }
            }
        }

        return net_mb;
    }

    /**
     * 获得服务器的时间
     */
    public static long getServerTimeMillis() {
        // The stored server time is treated as seconds and scaled to milliseconds, so a stored 60
        // becomes 60,000.
        return AppUserInfo.INSTANCE.getServerTime() * 1000L;
    }

    /**
     * 检查程序是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which maps to
            // false; the GET_ACTIVITIES flag changes only what is fetched, not the answer.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
