/*
 * Schedules and cancels a one-shot alarm that fires a day after scheduling and broadcasts to
 * AlarmReceiver, which shows the daily reward reminder. setActivity must be called first, because
 * both methods use the stored activity as their Context.
 */
package com.base.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.base.utils.AppPrefs;
import com.tellevio.config.OfferwallConfig;

public class RecallAlarmScheduler {

    private static Activity activity;

    /**
     * AlarmReceiver reads the reminder text and this id back from the extras. The action, the
     * receiver class and this request code together identify the one alarm.
     */
    public static int requestCode = 134332;
    public static String recallAction = "com.mpocket.india.recall";
    public static String recallTextKey = "RECALL_NOTIFICATION_TEXT_RECALL";
    public static String requestIdKey = "RECALL_ALARM_REQUEST_ID_KEY";

    public static void setActivity(Activity activity) {
        RecallAlarmScheduler.activity = activity;
    }

    public static void scheduleRecall() {
        if (AppPrefs.isPushEnabled()) {
            // Cancelling first and then setting again moves the single pending alarm to one day
            // after this call.
            cancelRecall();

            Intent intent = new Intent(recallAction);
            intent.setClass(activity, AlarmReceiver.class);
            intent.putExtra(recallTextKey, OfferwallConfig.dailyRewardReminder);
            intent.putExtra(requestIdKey, requestCode);

            // RTC_WAKEUP wakes the device when the alarm fires.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public static void cancelRecall() {
        Intent intent = new Intent(recallAction);
        intent.setClass(activity, AlarmReceiver.class);
        // FLAG_NO_CREATE only looks up a PendingIntent matching the one scheduleRecall builds;
        // extras play no part in that match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
        // nothing to cancel when no alarm has been scheduled
        if (pendingIntent != null) {
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
    }
}
