/*
 * Connects to Tapjoy and shows its offerwall placement for the stored activity. initTapjoy saves
 * the app key, user ID and placement name, turns on debug logging and connects on the UI thread
 * with the user ID as a connect flag; the connect listener sets connected. showOfferwall only
 * requests content when connected, showing a loading dialog first. The placement listener
 * dismisses it and shows content when ready, or closes it with a not-ready toast when no content
 * is available or the request fails. setActivity must come before both, as each uses the stored
 * activity.
 */
package com.base.tracking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.base.utils.FkLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyHelper {

	private static Activity activity;
	private static String extraKey = "";
	private static String appKey = "";
	private static String userId = "";
	private static String placementName = "";
	private static String sdkName = "Tapjoy";

	private static TJPlacement placement;

	/**
	 * Stays false until onConnectSuccess; showOfferwall checks it, and a failed connect sets it
	 * back to false.
	 */
	static boolean connected = false;
	static  ProgressDialog progressDialog;

	public static void setActivity(Activity act) {
		activity = act;
	}

	public static void initTapjoy(String appID, String userID, String placementID) {
		TapjoyHelper.appKey = appID;
		TapjoyHelper.userId = userID;
		TapjoyHelper.placementName = placementID;


		Tapjoy.setDebugEnabled(true);

		activity.runOnUiThread(new Runnable() {
			public void run() {
				Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
				connectFlags.put("TJC_OPTION_USER_ID",userId);
				Tapjoy.connect(activity, appKey, connectFlags, new TJConnectListener() {
					public void onConnectSuccess() {
						connected = true;
					}

					public void onConnectFailure() {
						connected = false;
					}
				});
			}
		});
	}

	public static void showOfferwall() {
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (connected) {				
						progressDialog = new ProgressDialog(activity);
						progressDialog.setMessage("loading...");
						if (activity != null && !activity.isFinishing()) {
						progressDialog.show();
						}
						// A new placement replaces the previous one on each show, and its listener
						// drives the rest of the flow.
						placement = new TJPlacement(activity,placementName, new TJPlacementListener() {

							@Override
							public void onRequestSuccess(TJPlacement placement) {
								// A successful request with no content counts as not ready;
								// otherwise showing waits for onContentReady.
								if (!placement.isContentAvailable()) { 
									closeNotReady();
									FkLog.debug("No Offerwall content available");
								}
							}

							// A failed request closes the loading dialog and says so, as with no content.
							@Override
							public void onRequestFailure(TJPlacement arg0, TJError arg1) {
								closeNotReady();
							}

							@Override
							public void onContentReady(TJPlacement placement) {
								FkLog.debug("onContentReady for placement " + placement.getName());
								if (progressDialog != null && progressDialog.isShowing()) {
									if (activity != null && !activity.isFinishing()) {
									progressDialog.dismiss();
								}}
								// Content is shown even when the dialog is already gone or the
								// activity is finishing.
								placement.showContent();
							}

							@Override
							public void onContentDismiss(TJPlacement arg0) {
							}

							@Override
							public void onContentShow(TJPlacement arg0) {
							}

							@Override
							public void onPurchaseRequest(TJPlacement arg0,
									TJActionRequest arg1, String arg2) {
							}

							@Override
							public void onRewardRequest(TJPlacement arg0,
									TJActionRequest arg1, String arg2, int arg3) {
							}
						});

						placement.requestContent();
					} else {
				        Toast.makeText(activity.getApplicationContext(),
				        		"Sorry, Tapjoy is not ready.", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	/** Closes a showing loading dialog and says that Tapjoy has nothing to show. */
	private static void closeNotReady() {
		// Both the dismiss and the toast are skipped when no dialog is showing or the activity is
		// finishing.
		if (progressDialog != null && progressDialog.isShowing()) {
			if (activity != null && !activity.isFinishing()) {
				progressDialog.dismiss();
				Toast.makeText(activity.getApplicationContext(),
						"Sorry, Tapjoy is not ready.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
