/*
 * Wraps the NativeX monetization SDK for the stored activity. createSession opens a session and
 * sets ready when the SDK reports it valid. showAd fetches an ad for the stored placement and
 * shows it once the FETCHED event arrives. setActivity must come before both, and createSession
 * before showAd, because showAd only fetches when ready is true and otherwise shows a toast.
 * progressDialog is shared static state, shown before the fetch and dismissed on the first ad
 * event of any kind.
 */
package com.base.tracking;

import com.base.utils.AppPrefs;
import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.base.user.AppUserInfo;
import com.base.utils.DeviceInfo;
import com.base.utils.FkLog;
import com.tellevio.config.OfferwallConfig;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

public class NativeXHelper {

	private static Activity activity;

	private static String sessionId = "";
	private static String placement;
	private static String sdkName = "NativeX";

	static boolean ready = false;
	static  ProgressDialog progressDialog;

	public static void setActivity(Activity act) {
		activity = act;
	}

	public static void createSession(String appKey, String placementID) {		
		placement=placementID;
		// Joins user ID, Android ID, stored device key and offerwall API key with hyphens, in that
		// order.
		sessionId = AppUserInfo.INSTANCE.getUserId() + "-" + DeviceInfo.getAndroidId() + "-" + AppPrefs.getDeviceKey() + "-" + OfferwallConfig.apiKey;
		FkLog.debug(sessionId);
		MonetizationManager.createSession(activity, appKey, sessionId, new SessionListener() {

			@Override
			public void createSessionCompleted(boolean isValid, boolean isCached, String errorMsg) {
				if (isValid) {
					System.out.println("Wahoo! Now I'm ready to show an ad.");
					// Read by showAd; an invalid session leaves it false.
					ready = true;
				} else {
					System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for some help - https://selfservice.nativex.com/Help");
				}
			}
		});
	}

	public static void showAd() {
		OnAdEventV2 eventListener = new OnAdEventV2() {

			@Override
			public void onEvent(AdEvent event, AdInfo info, String data) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				System.out.println("Placement: " + info.getPlacement());
				switch (event) {
				case FETCHED:
					System.out.println("Placement: " + info.getPlacement());
					// A FETCHED event shows the ready ad for the stored placement; other events
					// only close the dialog.
					MonetizationManager.showReadyAd(activity, 
							placement, null);
					break;					
				default:
					break;
				}				
			}			
		};

		// With no activity, or a finishing one, showAd does nothing.
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (ready) {
						progressDialog = new ProgressDialog(activity);		
						progressDialog.setMessage("loading...");
						if (activity != null && !activity.isFinishing()) {
						progressDialog.show();
						}
						MonetizationManager.fetchAd(activity, placement, eventListener);
					} else {
				        Toast.makeText(activity.getApplicationContext(),
				        		"Sorry, NativeX is not ready.", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

}
