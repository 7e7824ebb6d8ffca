package com.base.push;

/**
 * The Settings switch: arms or cancels the recall alarm after the push flag was stored. Needs
 * AppPush.init to have run, as it does when MainActivity starts.
 */
public class PushManager {
    /**
     * Call only after the push flag is stored as on, since the scheduler skips while push is off.
     */
    public static void enable() {
        RecallAlarmScheduler.scheduleRecall();
    }

    public static void disable() {
        RecallAlarmScheduler.cancelRecall();
    }
}
