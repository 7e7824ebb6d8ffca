/*
 * Drives the Supersonic offerwall through one shared Supersonic instance and the stored activity.
 * setActivity fetches the instance and must run before initOfferwall, which registers a listener,
 * turns off client-side callbacks and starts the offerwall with the app key and user ID.
 * showOfferwall shows a loading dialog on the UI thread and opens the wall; the listener dismisses
 * that dialog when the wall opens or fails to show. The resume, pause and release methods forward
 * lifecycle calls only once both instance and activity are set.
 */
package com.base.tracking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class SupersonicHelper {

	private static Activity activity;
	private static Supersonic supersonic;

	private static String appKey = "";
	private static String userId = "";

	private static int offerCredits = 0;

	public static void setActivity(Activity act) {
		activity = act;
		supersonic = SupersonicFactory.getInstance();
	}

	public static void initOfferwall(String appKey, String userId, int offerCredits) {
		SupersonicHelper.appKey = appKey;
		SupersonicHelper.userId = userId;

		OfferwallListener mOwListener = new OfferwallListener() {

			@Override
			public void onGetOfferwallCreditsFail(SupersonicError error) {
			}

			@Override
			public boolean onOfferwallAdCredited(int amount, int totalCredits, boolean totalCreditsFlag) {
				return true;
			}

			@Override
			public void onOfferwallClosed() {
			}

			@Override
			public void onOfferwallInitFail(SupersonicError arg0) {
			}

			@Override
			public void onOfferwallInitSuccess() {
			}

			@Override
			public void onOfferwallOpened() {
				// Dismissal is posted to the UI thread and skipped once the activity is finishing.
				if (activity != null && !activity.isFinishing()) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (progressDialog != null && progressDialog.isShowing()) {
								if (activity != null && !activity.isFinishing()) {
									progressDialog.dismiss();
								}
							}
						}
					});
				}
			}

			@Override
			public void onOfferwallShowFail(SupersonicError arg0) {
				// A failed show closes the loading dialog the same way as an opened wall.
				if (activity != null && !activity.isFinishing()) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (progressDialog != null && progressDialog.isShowing()) {
								if (activity != null && !activity.isFinishing()) {
									progressDialog.dismiss();
								}
							}
						}
					});
				}
			}
		};

		supersonic.setOfferwallListener(mOwListener);
		SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
		supersonic.initOfferwall(activity, appKey, userId);
	}

	public static void showOfferwall() {
		try {
			// An unset instance or an unavailable wall gets the not-ready toast instead.
			if (supersonic != null && supersonic.isOfferwallAvailable()) {					
				// Creating the dialog is posted to the UI thread, while the offerwall call below
				// runs at once on the calling thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						progressDialog = new ProgressDialog(activity);
						progressDialog.setMessage("loading...");
						progressDialog.show();
					}
				});	
				supersonic.showOfferwall();
			} else {
				if (activity != null) {
			        Toast.makeText(activity.getApplicationContext(),
			        		"Sorry, Supersonic is not ready.", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Any exception from the checks or the show call also ends in the not-ready toast,
			// unless the activity is finishing.
			if (activity != null && !activity.isFinishing()) {
		        Toast.makeText(activity.getApplicationContext(),
		        		"Sorry, Supersonic is not ready.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static void resumeOfferwall() {
		if (supersonic != null && activity != null) {
			supersonic.onResume(activity);
		}
	}

	public static void pauseOfferwall() {
		if (supersonic != null && activity != null) {
			supersonic.onPause(activity);
		}
	}

	public static void releaseOfferwall() {
		if (supersonic != null && activity != null) {
			supersonic.release(activity);
		}
	}

	/**
	 * Shared between showOfferwall and the listener; each show replaces it with a new dialog.
	 */
	static  ProgressDialog progressDialog;
}
