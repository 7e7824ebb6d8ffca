package com.sponsorpay;

import android.app.Activity;

/**
 * Stand-in for the SponsorPay (Fyber) SDK, which no registry serves (see README): an ad service; the names are the ones the calling code uses.
 * Starting the SDK keeps the credentials and does nothing else.
 */
public class a_2 {
    public static String a(String appId, String userId, String securityToken, Activity activity) {
        return appId + "-" + userId;
    }
}
