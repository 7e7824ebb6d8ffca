/*
 * Keeps app-wide settings in static fields and one private SharedPreferences file, and returns
 * remote configuration values with built-in fallbacks. init must run first: it stores the
 * application context, computes the device key, reads the package version and opens the
 * preferences, and every prefs-based accessor depends on that. Each preference accessor uses one
 * fixed key and default, and setters commit with apply, so the in-memory value changes at once
 * while the disk write happens later. The remaining getters read
 * AppUserInfo.INSTANCE.getConfigInfo(), treat an empty string or "0" as unset, substitute an
 * OfferwallConfig constant, and then return it, split it or parse it with Gson.
 */
package com.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.base.user.AppUserInfo;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.api.model.AppConfig;
import com.tellevio.india.api.model.PromoDialog;
import com.tellevio.india.api.model.UserProfile;
import com.tellevio.india.bean.AirtelResponse;
import com.tellevio.india.bean.AmountResponse;
import com.tellevio.india.bean.CirclesResponse;
import com.tellevio.india.bean.DthAmountResponse;
import com.tellevio.india.bean.DthResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 应用偏好存储
 */
public class AppPrefs {

    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive; it stays null until init runs.
     */
    private static Context appContext;
    /**
     * The defaults "" and 1 are kept if the package lookup in loadVersionInfo fails.
     */
    private static String versionName = "";
    private static int versionCode = 1;
    /**
     * Empty means not yet computed; init uses that test to decide whether to call
     * DesUtils.encrypt.
     */
    private static String deviceKey = "";
    /**
     * Opened once by initPrefs; every preference accessor below dereferences it, so calling one
     * before init throws NullPointerException.
     */
    private static SharedPreferences prefs = null;

    public static void init(Context appContext) {
        AppPrefs.appContext = appContext.getApplicationContext();
        // The first successful computation sticks; if encrypt throws, deviceKey stays empty and
        // the next init call tries again.
        if (deviceKey.equals("")) {
            try {
                deviceKey = DesUtils.encrypt(0);
            } catch (Exception e) {
                FkLog.debug("e : " + e.getLocalizedMessage());
            }
        }
        // Order matters: both steps need appContext, which is set just above, and the check below
        // needs prefs, which initPrefs opens.
        loadVersionInfo();
        initPrefs();

        // Stores a number from 0 to 99 once per install; zero doubles as the unset marker, so a
        // draw of 0 is written but replaced on the next init, e.g. draws of 0 and then 42 leave
        // 42.
        if (prefs.getInt("duqwioue8n179nc0734091d7", 0) == 0) {
            prefs.edit().putInt("duqwioue8n179nc0734091d7", new Random().nextInt(100)).apply();
        }
    }

    private static void loadVersionInfo() {
        try {
            // Package info is fetched once per field; if the lookup throws NameNotFoundException
            // on the first call, neither field changes.
            versionName = AppPrefs.appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            versionCode = AppPrefs.appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            FkLog.debug("ex : " + e.getLocalizedMessage());
        }
    }

    public static String getDeviceKey() {
        // Empty if init has not run or every encryption attempt failed.
        return deviceKey;
    }

    public static String getPackageName() {
        // Throws NullPointerException before init because appContext is still null.
        return appContext.getPackageName();
    }

    public static void setDailyRewardsTouched(int v) {
        prefs.edit().putInt("dailyrewardstouched", v).apply();
    }

    public static boolean isDailyRewardsTouched() {
        // Any nonzero stored int counts as touched, so 1 and -3 both return true; the default 0
        // returns false.
        return prefs.getInt("dailyrewardstouched", 0) != 0;
    }

    public static void setRechargeSuccessFacebook(long v) {
        prefs.edit().putLong("rechargesuccessfacebook", v).apply();
    }

    public static long getRechargeSuccessFacebook() {
        // Returns 0 when nothing has been saved; no unit or conversion is applied to the stored
        // long.
        return prefs.getLong("rechargesuccessfacebook", 0);
    }

    public static void setRechargeSuccessIns(long v) {
        prefs.edit().putLong("rechargesuccessins", v).apply();
    }

    public static long getRechargeSuccessIns() {
        return prefs.getLong("rechargesuccessins", 0);
    }

    public static void setRechargeSuccessWhatsapp(long v) {
        prefs.edit().putLong("rechargesuccesswhatsapp", v).apply();
    }

    public static long getRechargeSuccessWhatsapp() {
        return prefs.getLong("rechargesuccesswhatsapp", 0);
    }

    public static void setBatteryMessageFirst(int v) {
        prefs.edit().putInt("batterymessagefirst", v).apply();
    }

    public static void setBatteryMessageLast(int v) {
        prefs.edit().putInt("batterymessagelast", v).apply();
    }

    public static void setDailyRewards(float v) {
        prefs.edit().putFloat("dailyrewards", v).apply();
    }

    public static float getDailyRewards() {
        // Falls back to 0.20 until a value is saved; after that the stored float is returned as
        // is, so saving 0 later yields 0, not the default.
        return prefs.getFloat("dailyrewards", 0.20f);
    }

    public static void setDailyRewardsNextDay(float v) {
        // Shares its key with getDailyRewardsNextDay, which returns 0.30 until this setter has
        // been called.
        prefs.edit().putFloat("dailyrewardslastday", v).apply();
    }

    public static float getDailyRewardsNextDay() {
        return prefs.getFloat("dailyrewardslastday", 0.30f);
    }

    // ==================== 版本信息 ====================

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    // ==================== 偏好初始化 ====================

    private static void initPrefs() {
        if (prefs == null) {
            // MODE_PRIVATE keeps the file private to this app, and the null check makes repeated
            // init calls reuse the same instance.
            prefs = appContext.getSharedPreferences("com.tellevio.android", Context.MODE_PRIVATE);
        }
    }

    public static void setUserProfile(UserProfile profile) {
        // Stores the profile's toString() text, so getUserProfile returns a string, not a
        // UserProfile; passing null throws NullPointerException.
        prefs.edit().putString("djio8923c72nyxuwpnud980qmx", profile.toString()).apply();
    }

    public static String getUserProfile() {
        // Empty string when no profile has been saved.
        return prefs.getString("djio8923c72nyxuwpnud980qmx", "");
    }

    public static void setAppConfig(AppConfig config) {
        // Same pattern as setUserProfile: only the config's toString() text is kept.
        prefs.edit().putString("udmuc837189074d8j740k8symrh31", config.toString()).apply();
    }

    public static String getAppConfig() {
        return prefs.getString("udmuc837189074d8j740k8symrh31", "");
    }

    public static void setEmail(String value) {
        prefs.edit().putString("awdawd", value).apply();
    }

    public static String getTelephoneNumber() {
        return prefs.getString("telphonenumber", "");
    }

    public static void setTelephoneNumber(String value) {
        prefs.edit().putString("telphonenumber", value).apply();
    }

    public static String getAuthToken() {
        return prefs.getString("ds9a840m1cffr8djuyf3478d", "");
    }

    public static void setAuthToken(String token) {
        prefs.edit().putString("ds9a840m1cffr8djuyf3478d", token).apply();
    }

    public static String getCountryCode() {
        // Defaults to the string "0", not to an empty string, so a check for an unset code has to
        // compare against "0".
        return prefs.getString("sdu891287jxr8903mfdwy70", "0");
    }

    public static void setCountryCode(String countryCode) {
        prefs.edit().putString("sdu891287jxr8903mfdwy70", countryCode).apply();
    }

    public static int getInviteAvailableCount() {
        return prefs.getInt("d1ei0c12893msx7tf09a80", 0);
    }

    public static void setInviteAvailableCount(int count) {
        prefs.edit().putInt("d1ei0c12893msx7tf09a80", count).apply();
    }

    public static long getWifiNotificationTime() {
        return prefs.getLong("8139djnm7890wqekmr8efq", 0);
    }

    public static void setWifiNotificationTime(long time) {
        prefs.edit().putLong("8139djnm7890wqekmr8efq", time).apply();
    }

    public static String getHostAddress() {
        return prefs.getString("uy8973dxn68sd98q7wenw", "");
    }

    public static void setHostAddress(String token) {
        prefs.edit().putString("uy8973dxn68sd98q7wenw", token).apply();
    }

    public static long getSignUpTime() {
        return prefs.getLong("dhasudhis897897210c3", 0);
    }

    public static void setSignUpTime(long time) {
        prefs.edit().putLong("dhasudhis897897210c3", time).apply();
    }

    public static boolean isReferralCodeEntered() {
        return prefs.getBoolean("32131312s3123sdferat34r", false);
    }

    public static void markReferralCodeEntered() {
        // One-way flag: no method here writes false back to this key.
        prefs.edit().putBoolean("32131312s3123sdferat34r", true).apply();
    }

    public static boolean isFacebookFollowed() {
        return prefs.getBoolean("cjiozjcu890319n8nduw89nv7", false);
    }

    public static void setFacebookFollowed(boolean accepted) {
        prefs.edit().putBoolean("cjiozjcu890319n8nduw89nv7", accepted).apply();
    }

    public static boolean isTwitterFollowed() {
        return prefs.getBoolean("jhfiucvnymfiuecny239878429037xdh", false);
    }

    public static void setTwitterFollowed(boolean enabled) {
        prefs.edit().putBoolean("jhfiucvnymfiuecny239878429037xdh", enabled).apply();
    }

    public static boolean isInstagramFollowed() {
        return prefs.getBoolean("hvuyeuwry83972cn3m98017x", false);
    }

    public static void setInstagramFollowed(boolean enabled) {
        prefs.edit().putBoolean("hvuyeuwry83972cn3m98017x", enabled).apply();
    }

    public static boolean isPushEnabled() {
        // Unlike the other flags here, this one defaults to true, so push counts as enabled until
        // setPushEnabled(false) is called.
        return prefs.getBoolean("ijoidiouo8ucnq8w091", true);
    }

    public static void setPushEnabled(boolean enabled) {
        prefs.edit().putBoolean("ijoidiouo8ucnq8w091", enabled).apply();
    }

    public static String getAdInfo() {
        return prefs.getString("iuioqwuxeiu1289dx4789140", "");
    }

    public static void setAdInfo(PromoDialog adInfo) {
        // Kept as toString() text; getAdInfo returns that text or an empty string.
        prefs.edit().putString("iuioqwuxeiu1289dx4789140", adInfo.toString()).apply();
    }

    public static boolean isShareBonusClaimed() {
        return prefs.getBoolean("ijfoiauf8787n897cd0da", false);
    }

    public static void setShareBonusClaimed(boolean notified) {
        prefs.edit().putBoolean("ijfoiauf8787n897cd0da", notified).apply();
    }

    public static boolean isRateBonusClaimed() {
        return prefs.getBoolean("sahdiucyd7qyc732cfnfh0", false);
    }

    public static void setRateBonusClaimed(boolean shown) {
        prefs.edit().putBoolean("sahdiucyd7qyc732cfnfh0", shown).apply();
    }

    public static boolean isVideoGuideBonusClaimed() {
        return prefs.getBoolean("dfniaohvmu897m39c7m493h890", false);
    }

    public static void setVideoGuideBonusClaimed(boolean shown) {
        prefs.edit().putBoolean("dfniaohvmu897m39c7m493h890", shown).apply();
    }

    public static boolean isVideoGuideShown() {
        return prefs.getBoolean("ijdfoaiu823u891m8ad90asfgew", false);
    }

    public static void setVideoGuideShown(boolean shown) {
        prefs.edit().putBoolean("ijdfoaiu823u891m8ad90asfgew", shown).apply();
    }

    public static int getShareTaskReward() {
        // Read from the remote config on every call rather than from prefs, so it reflects
        // whatever AppUserInfo holds at that moment.
        return AppUserInfo.INSTANCE.getConfigInfo().getShareTaskReward();
    }

    public static int getReviewTaskReward() {
        return AppUserInfo.INSTANCE.getConfigInfo().getReviewTaskReward();
    }

    public static String getLatestOfficialInfo() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getLatestOfficialInfo();
        // "0" is handled the same as a missing value and becomes an empty string, so callers see
        // only one "nothing" value.
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            value = "";
        }
        return value;
    }

    public static String getOfferwallList() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getTaskList();
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            // The fallback has the same comma-separated shape as a configured value.
            value = "SuperSonicOfferwall,FyberOfferwall,NativeXOfferwall";
        }
        return value;
    }

    public static String getApiTaskList() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getApiTaskList();
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            value = "";
        }
        return value;
    }

    public static String getFollowTaskReward() {
        return AppUserInfo.INSTANCE.getConfigInfo().getFollowTaskReward();
    }

    public static String getSupersonicId() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getSupersonicId();
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            value = OfferwallConfig.supersonicAppKey;
        }
        return value;
    }

    public static String[] getFyberIdAndToken() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getFyberIdAndToken();
        // Two-field values use "0,0" as the unset marker, and the fallback replaces it before the
        // split.
        if (TextUtils.isEmpty(value) || value.equals("0,0")) {
            value = OfferwallConfig.fyberCredentials;
        }
        // The value must contain a comma: "id,token" gives ["id","token"], "a,b,c" keeps only a
        // and b, and a value with no comma, or with an empty second field such as "id,", makes
        // parts[1] throw ArrayIndexOutOfBoundsException.
        String[] parts = value.split(",");
        return new String[]{parts[0], parts[1]};
    }

    public static String[] getTapjoyIdAndPlacement() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getTapjoyIdAndPlacement();
        // Same "0,0" test and two-part split as getFyberIdAndToken, with its own fallback
        // constant.
        if (TextUtils.isEmpty(value) || value.equals("0,0")) {
            value = OfferwallConfig.tapjoyCredentials;
        }
        String[] parts = value.split(",");
        return new String[]{parts[0], parts[1]};
    }

    public static String[] getNativexIdAndPlacement() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getNativexIdAndPlacement();
        // Same two-part rule as the other credential getters, so the value also needs a comma.
        if (TextUtils.isEmpty(value) || value.equals("0,0")) {
            value = OfferwallConfig.nativexCredentials;
        }
        String[] parts = value.split(",");
        return new String[]{parts[0], parts[1]};
    }

    public static String[] getClicksmobIdAndToken() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getClicksmobIdAndToken();
        // Same fallback-then-split handling; only the first two comma-separated parts are
        // returned.
        if (TextUtils.isEmpty(value) || value.equals("0,0")) {
            value = OfferwallConfig.clicksmobCredentials;
        }
        String[] parts = value.split(",");
        return new String[]{parts[0], parts[1]};
    }

    public static String[] getAdscendeMediaPassword() {
        String value = AppUserInfo.INSTANCE.getConfigInfo().getAdscendeMediaPassword();
        // Follows the same "0,0" test and two-part split, so the result is a two-element array as
        // well.
        if (TextUtils.isEmpty(value) || value.equals("0,0")) {
            value = OfferwallConfig.adscendCredentials;
        }
        String[] parts = value.split(",");
        return new String[]{parts[0], parts[1]};
    }

    public static int getInviteTaskReward() {
        return AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward();
    }

    public static Map<String, Boolean> getOfferwallMap() {
        // The map acts as a set of names, each mapped to true, so a name is enabled when get
        // returns non-null; e.g. "A,B" gives {A=true, B=true}.
        String value = AppUserInfo.INSTANCE.getConfigInfo().getVpnBlockTaskList();
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            value = "FyberOfferwall";
        }
        // 设备条件不满足时只留下空键
        if (!DeviceInfo.isOfferwallEnabled()) {
            // This runs after the fallback, so the device check overrides both the configured list
            // and the default one.
            value = "";
        }
        String[] parts = value.split(",");
        Map<String, Boolean> map = new HashMap<>();
        for (String part : parts) {
            // Duplicate names collapse into a single key, and the insertion order is not kept in a
            // HashMap.
            map.put(part, true);
        }
        return map;
    }

    // ==================== 解析配置功能设置 ====================

    public static AirtelResponse getAirtelConfig() {
        // JSON comes from the remote config, or from the bundled default when it is empty or "0".
        String json = AppUserInfo.INSTANCE.getConfigInfo().getAirtel();
        if (TextUtils.isEmpty(json) || json.equals("0")) {
            json = OfferwallConfig.telecomOperatorsJson;
        }
        // A new Gson is built on each call, and malformed JSON makes fromJson throw
        // JsonSyntaxException.
        return new Gson().fromJson(json, AirtelResponse.class);
    }

    public static CirclesResponse getCirclesConfig() {
        // Same fallback-then-parse steps as getAirtelConfig, applied to the circles data.
        String json = AppUserInfo.INSTANCE.getConfigInfo().getCircles();
        if (TextUtils.isEmpty(json) || json.equals("0")) {
            json = OfferwallConfig.telecomCirclesJson;
        }
        return new Gson().fromJson(json, CirclesResponse.class);
    }

    public static AmountResponse getAmountConfig() {
        // Parsed again on every call, so each caller gets a new AmountResponse.
        String json = AppUserInfo.INSTANCE.getConfigInfo().getAmount();
        if (TextUtils.isEmpty(json) || json.equals("0")) {
            json = OfferwallConfig.rechargeAmountsJson;
        }
        return new Gson().fromJson(json, AmountResponse.class);
    }

    public static DthResponse getDthConfig() {
        // Follows the same empty-or-"0" test before parsing.
        String json = AppUserInfo.INSTANCE.getConfigInfo().getDthAirtel();
        if (TextUtils.isEmpty(json) || json.equals("0")) {
            json = OfferwallConfig.dthOperatorsJson;
        }
        return new Gson().fromJson(json, DthResponse.class);
    }

    public static DthAmountResponse getDthAmountConfig() {
        // Like the other parsers here, this one parses a fresh object from the remote JSON or the
        // bundled default.
        String json = AppUserInfo.INSTANCE.getConfigInfo().getDthAmount();
        if (TextUtils.isEmpty(json) || json.equals("0")) {
            json = OfferwallConfig.dthAmountsJson;
        }
        return new Gson().fromJson(json, DthAmountResponse.class);
    }
}
