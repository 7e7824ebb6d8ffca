/*
 * Looks up the Google Play services advertising ID and its limit-ad-tracking flag on a background
 * thread, then keeps both in static fields for the getters. start must run first, since fetchAdId
 * reads the context that start stores. fetchAdId catches three lookup exceptions itself, and on
 * any of them the ID becomes an empty string and the flag false.
 */
package com.base.tracking;

import android.content.Context;
import android.util.Log;

import com.base.event.AdIdReadyEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdIdHelper {

	/**
	 * Stays null until fetchAdId finishes, so getAdId can return null before then.
	 */
	private static String adId;
	private static boolean limitAdTracking = false;

	private static Context context;

	/**
	 * Left at 0 until a lookup fails; fetchAdId then sets 3, 2 or 1 by exception type.
	 */
	private static int errorCode = 0;

	public static void start(Context c) {
		context = c;

		// The lookup is a blocking call, so it runs on a new thread.
		fetchThread = new Thread() {
			@Override
			public void run() {
				try {
					fetchAdId();
					// Posted only if fetchAdId returned without throwing.
					org.greenrobot.eventbus.EventBus.getDefault().post(new AdIdReadyEvent());
				} catch (Exception e) {
					Log.e("GooglePlayServiceHelper", "run getIdThread failed." + e.getLocalizedMessage());
				}
			}
		};
		fetchThread.start();
	}

	public static void fetchAdId() {
		AdvertisingIdClient.Info idInfo = null;
		try {
			idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (GooglePlayServicesNotAvailableException e) {
			Log.e("GooglePlayServiceHelper", "get GooglePlayServicesNotAvailableException, " + e.getLocalizedMessage());
			errorCode = 3;
		} catch (GooglePlayServicesRepairableException e) {
			Log.e("GooglePlayServiceHelper", "get GooglePlayServicesRepairableException, " + e.getLocalizedMessage());
			errorCode = 2;
		} catch (IOException e) {
			Log.e("GooglePlayServiceHelper", "get IOException, " + e.getLocalizedMessage());
			errorCode = 1;
		}

		if (idInfo != null) {
			adId = idInfo.getId();
			limitAdTracking = idInfo.isLimitAdTrackingEnabled();

			Log.i("GooglePlayServiceHelper", "ad_id: " + adId + " isLAT: " + limitAdTracking);
		} else {
			adId = "";
			limitAdTracking = false;
		}
	}

	public static String getAdId() {
		return adId;
	}

	public static boolean isLimitAdTracking() {
		return limitAdTracking;
	}

	private static Thread fetchThread;
}
