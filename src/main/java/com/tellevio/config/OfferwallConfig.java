package com.tellevio.config;

import android.graphics.Color;

/**
 * Built-in settings: the theme colour, the client key sent with every request, paging sizes,
 * the offer network names that the config's api task list switches on, and the fallbacks used
 * when the server config leaves a value empty or "0". Credential fallbacks are "id,token" pairs
 * with two non-empty parts, since AppPrefs splits them on the comma.
 */
public class OfferwallConfig {
    /**
     * BaseActivity reads this colour for the status bar, from Lollipop on.
     */
    public static int statusBarColor = Color.parseColor("#2E7D32");
    public static String apiKey = "tellevio_india_android";
    /**
     * The default number of items asked for per page.
     */
    public static int pageSizeDefault = 20;
    public static int DEFAULT_MIN_REDEEM = 10;
    public static String dailyRewardReminder = "Your daily reward is waiting. Claim it now!";

    public static String superSonicNetworkName = "SuperSonic";
    public static String fyberNetworkName = "Fyber";
    public static String clicksMobNetworkName = "ClicksMob";
    public static String adscendNetworkName = "Adscend";
    public static String directNetworkName = "Direct";
    /**
     * The alias and the name differ only in case. String comparison is case-sensitive, so each
     * must stay as written.
     */
    public static String s2sNetworkAlias = "S2S";
    public static String s2sNetworkName = "s2s";

    public static String supersonicAppKey = "supersonic_app_key";
    /**
     * Each credential string keeps exactly one comma, with text on both sides.
     */
    public static String fyberCredentials = "fyber_app_id,fyber_token";
    public static String tapjoyCredentials = "tapjoy_sdk_key,Offerwall";
    public static String nativexCredentials = "nativex_app_id,Offerwall";
    public static String clicksmobCredentials = "clicksmob_id,clicksmob_token";
    public static String adscendCredentials = "adscend_pub_id,adscend_api_key";

    /**
     * Each JSON string is read by its top-level key and its name and param or name and min fields,
     * so these keys must keep their spelling.
     */
    public static String telecomOperatorsJson = "{\"airtel\":[{\"name\":\"Airtel\",\"param\":\"AT\"},"
            + "{\"name\":\"Vodafone\",\"param\":\"VF\"},{\"name\":\"Idea\",\"param\":\"ID\"},"
            + "{\"name\":\"BSNL\",\"param\":\"BS\"},{\"name\":\"Jio\",\"param\":\"JO\"}]}";
    public static String telecomCirclesJson = "{\"circles\":[{\"name\":\"Delhi NCR\",\"param\":\"DL\"},"
            + "{\"name\":\"Mumbai\",\"param\":\"MB\"},{\"name\":\"Karnataka\",\"param\":\"KA\"},"
            + "{\"name\":\"Tamil Nadu\",\"param\":\"TN\"},{\"name\":\"Kolkata\",\"param\":\"KO\"}]}";
    /**
     * Each amount entry carries the same name as an entry in the matching operator list.
     */
    public static String rechargeAmountsJson = "{\"amount\":[{\"name\":\"Airtel\",\"min\":10},"
            + "{\"name\":\"Vodafone\",\"min\":10},{\"name\":\"Idea\",\"min\":10},"
            + "{\"name\":\"BSNL\",\"min\":20},{\"name\":\"Jio\",\"min\":20}]}";
    public static String dthOperatorsJson = "{\"dth\":[{\"name\":\"Tata Sky\",\"param\":\"TS\"},"
            + "{\"name\":\"Dish TV\",\"param\":\"DT\"},{\"name\":\"Airtel Digital TV\",\"param\":\"AD\"}]}";
    public static String dthAmountsJson = "{\"dthamount\":[{\"name\":\"Tata Sky\",\"min\":50},"
            + "{\"name\":\"Dish TV\",\"min\":50},{\"name\":\"Airtel Digital TV\",\"min\":50}]}";
}
