/*
 * Starts the Supersonic, SponsorPay, NativeX and Tapjoy offerwall SDKs for one activity, and only
 * when user info is loaded. Each helper gets the activity before its init call, since every init
 * reads the stored activity; IDs and placements come from AppPrefs pairs, element 0 then element
 * 1.
 */
package com.base.tracking;

import android.app.Activity;

import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;

public class OfferwallInitializer {

	public static void initAll(Activity activity){
		if(AppUserInfo.INSTANCE.getUserInfo() != null){
			SupersonicHelper.setActivity(activity);
			SupersonicHelper.initOfferwall(AppPrefs.getSupersonicId(), AppUserInfo.INSTANCE.getUserId(),0);

			SponsorPayHelper.setActivity(activity);
			SponsorPayHelper.initSdk(AppPrefs.getFyberIdAndToken()[0], AppPrefs.getFyberIdAndToken()[1],
					AppUserInfo.INSTANCE.getUserId(), DeviceInfo.getAndroidId(), 0);

			NativeXHelper.setActivity(activity);
			NativeXHelper.createSession(AppPrefs.getNativexIdAndPlacement()[0], AppPrefs.getNativexIdAndPlacement()[1]);

			TapjoyHelper.setActivity(activity);
			TapjoyHelper.initTapjoy(AppPrefs.getTapjoyIdAndPlacement()[0], AppUserInfo.INSTANCE.getUserId(), AppPrefs.getTapjoyIdAndPlacement()[1]);
		}
	}
}
