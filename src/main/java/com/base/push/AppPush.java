package com.base.push;

import android.app.Activity;

/**
 * The daily reminder: MainActivity hands itself in and starts it on every launch, which moves
 * the recall alarm a full day ahead (RecallAlarmScheduler skips it while push is off).
 */
public class AppPush {
    /**
     * Must run before start and before PushManager is used, so the scheduler has an Activity.
     */
    public static void init(Activity activity) {
        RecallAlarmScheduler.setActivity(activity);
    }

    public static void start() {
        RecallAlarmScheduler.scheduleRecall();
    }
}
