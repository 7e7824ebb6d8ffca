/*
 * Builds and starts Android intents that leave the app or move within it: a location URI, the
 * app's Play Store page, another installed package, a feedback email filled with device details,
 * social profiles and an offer screen. It also holds extra-key constants that all share one
 * channel-based prefix. The social-profile openers try the named app first, fall back to a browser
 * URL, and return "client" or "web" to say which was used. openLocation, openPlayStore and
 * sendFeedbackEmail add FLAG_ACTIVITY_NEW_TASK, which lets them start from a context that is not
 * an activity.
 */
package com.base.utils;

import com.base.tracking.AdIdHelper;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.base.config.AppConfig;
import com.base.user.AppUserInfo;
import com.tellevio.india.R;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.view.activity.OpenOfferActivity;

import java.util.Locale;

public class IntentUtils {

    /**
     * Every extra key below starts with this prefix, so each key takes AppConfig.channel as it is
     * when this class is first loaded; a later change to the channel does not reach these keys.
     */
    public static final String PACKAGE_PREFIX = AppConfig.channel+".";

    /**
     * For a channel "abc", EXTRA_VIEW_CHANNEL becomes "abc.extra.VIEW_CHANNEL".
     */
    public static final String EXTRA_PREFIX = PACKAGE_PREFIX + "extra.";

    public static final String EXTRA_VIEW_CHANNEL = EXTRA_PREFIX + "VIEW_CHANNEL";
    public static final String EXTRA_VIEW_CONTENT = EXTRA_PREFIX + "VIEW_CONTENT";
    public static final String EXTRA_VIEW_QUERY = EXTRA_PREFIX + "VIEW_QUERY";

    public static final String EXTRA_MEDIAFEED_DATA = EXTRA_PREFIX + "MEDIAFEED_DATA";
    public static final String EXTRA_MEDIAFEED_DATA2 = EXTRA_PREFIX + "MEDIAFEED_DATA2";
    public static final String EXTRA_MEDIAFEED_KEY = EXTRA_PREFIX + "MEDIAFEED_KEY";
    /**
     * Unlike its neighbours, this key's text repeats EXTRA_ after the prefix, so code reading it
     * must use the constant and not rebuild the string.
     */
    public static final String EXTRA_MEDIAFEED_LOADER = EXTRA_PREFIX + "EXTRA_MEDIAFEED_LOADER";
    public static final String EXTRA_MEDIAFEED_ITEM = EXTRA_PREFIX + "MEDIAFEED_ITEM";
    public static final String EXTRA_MEDIAFEED_INDEX = EXTRA_PREFIX + "MEDIAFEED_INDEX";
    public static final String EXTRA_MEDIAFEED_POSITION = EXTRA_PREFIX + "MEDIAFEED_POSITION";
    public static final String EXTRA_MEDIAFEED_PAGINATION = EXTRA_PREFIX + "MEDIAFEED_PAGINATION";
    public static final String EXTRA_MEDIAFEED_ID = EXTRA_PREFIX + "MEDIAFEED_ID";
    public static final String EXTRA_MEDIAFEED_NAME = EXTRA_PREFIX + "MEDIAFEED_NAME";
    public static final String EXTRA_MEDIAFEED_USER = EXTRA_PREFIX + "MEDIAFEED_USER";
    public static final String EXTRA_MEDIAFEED_LOCATION = EXTRA_PREFIX + "MEDIAFEED_LOCATION";
    public static final String EXTRA_USER_LOCATION = EXTRA_PREFIX + "USER_LOCATION";
    public static final String EXTRA_HAS_LOCATION = EXTRA_PREFIX + "HAS_LOCATION";

    public static final String EXTRA_LOADER_NAME = EXTRA_PREFIX + "LOADER_NAME";
    public static final String EXTRA_LOADER_HASRUN = EXTRA_PREFIX + "LOADER_HASRUN";
    public static final String EXTRA_LOADER_HASRUN2 = EXTRA_PREFIX + "LOADER_HASRUN2";
    public static final String EXTRA_LOADER_LOADMORE = EXTRA_PREFIX + "LOADER_LOADMORE";
    public static final String EXTRA_LOADER_HASMORE = EXTRA_PREFIX + "LOADER_HASMORE";
    public static final String EXTRA_LOADER_HANDLER = EXTRA_PREFIX + "LOADER_HANDLER";
    public static final String EXTRA_LOADER_HANDLER2 = EXTRA_PREFIX + "LOADER_HANDLER2";
    public static final String EXTRA_LOADER_HAS_LOADED = EXTRA_PREFIX + "LOADER_HAS_LOADED";

    public static final String EXTRA_SETTING_LOGOUT = EXTRA_PREFIX + "SETTING_LOGOUT";
    public static final String EXTRA_SETTING_UPGRADE = EXTRA_PREFIX + "SETTING_UPGRADE";
    public static final String EXTRA_SETTING_MOREAPPS = EXTRA_PREFIX + "SETTING_MOREAPPS";
    public static final String EXTRA_SETTING_SUBSCRIPT_PRO = EXTRA_PREFIX + "SETTING_SUBSCRIPT_PRO";

    public static void openLocation(Context context, String location) {
        // Any exception, such as no app handling the URI, is logged at info level and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            FkLog.info("location: "+location+"; goGoolePlay : "+e.getLocalizedMessage());
        }
    }

    public static void openPlayStore(Context context) {
        try {
            // The market: scheme targets the Play Store with this app's own package id; if nothing
            // handles it, the failure is only logged.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            FkLog.debug("e: "+e.getLocalizedMessage());
        }
    }

    public static void launchPackage (Context context, String packageName)
    {
        try
        {
            // The launch intent comes from the package manager's launcher entry for the package;
            // any failure in getting or starting it is ignored without a log.
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        }
        catch (Exception e) {}
    }

    public static void sendFeedbackEmail(Context context) {
        String emailPackage = "plain/text";
        String emailSubject = String.format(context.getString(R.string.support_email_subject), AppInfoUtils.getVersionName(context) + "." + AppInfoUtils.getVersionCode(context));
        // The body starts empty and stays empty if collecting any device detail below throws, yet
        // the email intent is still started.
        String emailBody    = "";
        String emailTo      = context.getString(R.string.support_email_receiver);
        String imei         = "";
        String imsi         = "";
        String uuid         = "";
        try {
            String screenDensityInfo = AppInfoUtils.getDensityName(context);
                   screenDensityInfo = screenDensityInfo.toLowerCase();
            String screenSizeInfo    = AppInfoUtils.getScreenSizeName(context);
                   screenSizeInfo    = screenSizeInfo.toLowerCase();
            String screenDpi         = AppInfoUtils.getScreenResolution(context);
            String deviceInfo        = Build.BRAND + " " + Build.MODEL;
            String localeInfo        = AppInfoUtils.getLocale();
            String userID            = AppUserInfo.INSTANCE.getUserId();

            imei                     = DeviceInfo.getAndroidId();
            imsi                     = DeviceInfo.getSnId();
            uuid                     = AdIdHelper.getAdId();
            String cpu = DeviceInfo.getCpuInfo();
            String product = DeviceInfo.getProduct();
            String fp = DeviceInfo.getFingerPrint();

            // The ten leading newlines leave room for the user to type above the device report;
            // Locale.US keeps the formatting independent of the device locale.
            emailBody = String.format(Locale.US, "\n\n\n\n\n\n\n\n\n\nOS Name: Android OS\nOS Version: %s\nDevice Brand: %s\nScreen Density: %s\nScreen Size: %s\nDevice Resolution: %s\nLanguage: %s\nUserID: %s\nAndroidId: %s\nSnId: %s\nAdId: %s\nCpuInfo: %s\nProduct: %s\nFingerPrint: %s\n", Build.VERSION.RELEASE, deviceInfo, screenDensityInfo, screenSizeInfo, screenDpi, localeInfo, userID, imei, imsi, uuid, cpu, product, fp);
        } catch (Exception e) {
            FkLog.debug("e: "+e.getLocalizedMessage());
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(emailPackage);

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            FkLog.debug("e: "+e.getLocalizedMessage());
        }
    }

    public static String openInstagramProfile(Context context, String username){
        String openedWith = "web";
        // setPackage limits the /_u/ URL to the Instagram app; if that app is not installed,
        // ActivityNotFoundException switches to the plain profile URL in any browser.
        Uri uri = Uri.parse("http://instagram.com/_u/" + username);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
            openedWith = "client";
        } catch (ActivityNotFoundException e) {
            // This fallback start is outside the try, so if nothing can show the web URL the
            // exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + username)));
        }
        return openedWith;
    }

    public static String openTwitterProfile(Context context, String userName, String userId) {
        String openedWith = "web";
        // The Twitter app is addressed by numeric user id and the web fallback by user name, so
        // callers must pass both.
        Uri uri = Uri.parse("twitter://user?id=" + userId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.twitter.android");
        try {
            context.startActivity(intent);
            openedWith = "client";
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + userName)));
        }
        return openedWith;
    }

    public static String openFacebookProfile(Context context, String userName, String userId) {
        Uri uri = Uri.parse("fb://profile/" + userId);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageinfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            if (packageinfo.versionCode >= 3002850) {
                uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/" + userName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.facebook.katana");
        String openedWith = "web";
        try {
            context.startActivity(intent);
            openedWith = "client";
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + userName)));
        }
        return openedWith;
    }

    public static void openUrl(Context context, String uri)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }
    public static void openOfferActivity(Context context, OffersBean bean){
        Intent intent = new Intent(context, OpenOfferActivity.class);
        Bundle bundle = new Bundle();
        // The offer goes under the literal key "offer" and its task type under "type" rather than
        // the EXTRA_ constants above, so OpenOfferActivity must read the same names.
        bundle.putParcelable("offer",bean);
        bundle.putSerializable("type",bean.getTaskType());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
