/*
 * Turns the recall alarm broadcast set up by RecallAlarmScheduler into a notification that opens
 * LoadingActivity when tapped.
 */
package com.base.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.base.utils.FkLog;
import com.tellevio.india.R;
import com.tellevio.india.view.activity.LoadingActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        // Broadcasts without extras, or with any other action, are ignored.
        if (extras != null) {
            String action = intent.getAction();
            if (action.equals(RecallAlarmScheduler.recallAction)) {
                createRecallNotification(context, extras);
            }
        }
    }

    private void createRecallNotification(Context context, Bundle bundle) {
        try {
            String text = bundle.getString(RecallAlarmScheduler.recallTextKey);
            // Bundle.getInt yields 0 when the key is missing. The same id serves as both the
            // notification id and the PendingIntent request code.
            int id = bundle.getInt(RecallAlarmScheduler.requestIdKey);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears every notification this app has posted, so the recall notice is shown alone.
            notificationManager.cancelAll();

            Intent intent = new Intent(context, LoadingActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing LoadingActivity and drops the
            // activities above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.message_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            notification.defaults = Notification.DEFAULT_ALL;
            notificationManager.notify(id, notification);

        } catch (Exception e) {
            // Failures are only logged, and FkLog writes nothing unless its enabled flag is set.
            FkLog.error("createRecallNotification failed.", e);
        }
    }

}
