/*
 * Opens the app's loading screen when the Wi-Fi notification is tapped, after logging an analytics
 * event.
 */
package com.base.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.utils.FkLog;
import com.base.utils.LogEventManager;
import com.tellevio.india.view.activity.LoadingActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    FkLog.error("NotificationClicked!");
    LogEventManager.INSTANCE.wifiConnectedNotificationClicked(null);

    // A receiver's context is not an activity, so NEW_TASK is needed to start one; CLEAR_TOP drops
    // any activities stacked above an existing LoadingActivity.
    context.startActivity(new Intent(context, LoadingActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }

}
