/*
 * Configures the SponsorPay SDK with stored IDs and opens its offerwall. initSdk stores the app
 * ID, token, user ID and Android ID, builds the currency listener, then starts the SDK.
 * setActivity must come first, as startSponsorPay does nothing without an activity and
 * openOfferwall calls methods on it directly. Credit refreshes only run when rewardEnabled is
 * non-zero, and runtime exceptions from those SDK calls are caught and dropped.
 */
package com.base.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sponsorpay.a_2;
import com.sponsorpay.publisher.SponsorPayPublisher;

import java.util.HashMap;

public class SponsorPayHelper {

	private static Activity activity;
	private static String appId = "";
	private static String token = "";
	private static String userId = "";
	private static String androidId = "";
	private static String walletName = "Android_Wallet";
	private static String currencyId = "coins";
	private static String sourceTag = "X";

	/**
	 * Copied from initSdk's enableCredit; 0 turns off refreshCredits.
	 */
	private static int rewardEnabled = 0;

	public static void setActivity(Activity act) {
		activity = act;
	}

	public static void initSdk(String appId, String token, String userId, String androidId, int enableCredit) {
		SponsorPayHelper.appId = appId;
		SponsorPayHelper.token = token;
		SponsorPayHelper.userId = userId;
		SponsorPayHelper.androidId = androidId;

		Log.i("SponsorPayHelper", "init sponsorpay!");
		Log.i("SponsorPayHelper", "appid: " + appId);
		Log.i("SponsorPayHelper", "userid: " + userId);
		Log.i("SponsorPayHelper", "androidid: " + androidId);

		rewardEnabled = enableCredit;

		// The listener must exist before startSponsorPay, which refreshes credits with it.
		initCurrencyListener();
		startSponsorPay();
	}

	public static void openOfferwall() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SponsorPayHelper", "start sponsorpay offerwall activity!");
				final HashMap<String, String> extraParameters = new HashMap<String, String>();

                // The pub0 to pub3 parameters carry app ID, Android ID, source tag and wallet name
                // into the offerwall intent.
                extraParameters.put("pub0", appId);
				extraParameters.put("pub1", androidId);
				extraParameters.put("pub2", sourceTag);
				extraParameters.put("pub3", walletName);

				final Intent offerWallIntent = SponsorPayPublisher.a(activity, true, currencyId, extraParameters);

				// Results of the offerwall activity come back to the stored activity under request
				// code 1000.
				final int activityRequestCode = 1000;
				activity.startActivityForResult(offerWallIntent, activityRequestCode);
			}
		});
	}

	public static void refreshCredits(Context context) {
		try {
			if (rewardEnabled != 0) {
				SponsorPayPublisher.a(context, currencyListener);
			}
		} catch (RuntimeException e) {

		}
	}

	public static void startSponsorPay() {
		try {
			// Without an activity the SDK is not started and no credits are refreshed.
			if (activity != null) {
				Log.i("SponsorPayHelper", "start sponsorpay!");
				Log.i("SponsorPayHelper", "appid: " + appId);
				Log.i("SponsorPayHelper", "userid: " + userId);

				a_2.a(appId, userId, token, activity);
				refreshCredits(activity);
			}
		} catch (RuntimeException e) {

		}
	}

	private static void initCurrencyListener() {
		currencyListener = new com.sponsorpay.publisher.currency.b() {
			@Override
			public void a(com.sponsorpay.publisher.currency.d currencyResponse) {
				int credits = (int) currencyResponse.a();
				String transactionId = "";

				// Only a positive credit count leads to reading the transaction ID and building
				// the stats map.
				if (credits > 0) {
					transactionId = currencyResponse.b();

					HashMap<String, String> stats = new HashMap<String, String>();
					stats.put("credits", String.valueOf(credits));
					stats.put("transactionId", transactionId);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if(rewardEnabled != 0){
							}
						}
					});
				}
			}

			@Override
			public void a(com.sponsorpay.publisher.currency.a currencyError) {
			}
		};
	}

	private static com.sponsorpay.publisher.currency.b currencyListener;
}
