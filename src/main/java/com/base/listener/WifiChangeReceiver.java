/*
 * Listens for connectivity changes and, when the active network is Wi-Fi, posts a notification
 * whose tap is routed to NotificationClickReceiver. A timestamp kept in AppPrefs limits this to
 * once per day: the notification is built only when DateUtils.isSameDay returns false for the
 * stored time, and the time is saved again right after posting.
 */
package com.base.listener;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationCompat;

import com.base.utils.AppPrefs;
import com.base.utils.DateUtils;
import com.base.utils.FkLog;
import com.base.utils.LogEventManager;
import com.tellevio.india.R;

public class WifiChangeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action reach this receiver but are ignored.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

      // A null NetworkInfo means no active network, so nothing is shown; non-Wi-Fi types are only
      // logged.
      if (networkInfo != null) {
        FkLog.error(networkInfo.getTypeName());

        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
          FkLog.error("Wifi on!");
          showWifiNotification(context);
        }
      }

    }
  }

  private synchronized void showWifiNotification(Context context) {
    if (!DateUtils.isSameDay(AppPrefs.getWifiNotificationTime())) {
      LogEventManager.INSTANCE.wifiConnectedNotification(null);

      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // The notification uses the same id 1234, so a later post replaces an earlier one;
      // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this request code and updates it.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1234,
          new Intent(context, NotificationClickReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

      Notification notification = new NotificationCompat.Builder(context)
          .setSmallIcon(R.mipmap.message_icon)
          .setContentTitle(context.getString(R.string.app_name))
          .setContentText("Get Free Money Now!")
          .setContentIntent(pendingIntent)
          .setAutoCancel(true).build();

      // Turns on the default sound, vibration and lights for this notification.
      notification.defaults = Notification.DEFAULT_ALL;

      notificationManager.notify(1234, notification);

      // Saving the time only after notify is what suppresses further posts until isSameDay stops
      // matching the stored time.
      AppPrefs.setWifiNotificationTime(System.currentTimeMillis());
    }
  }

}
