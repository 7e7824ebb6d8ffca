/*
 * Shows toast messages from any thread: the public helpers choose a duration and the private one
 * posts the toast to the Activity's UI thread.
 */
package com.base.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class MessageUtils {
    public static void showMessage(Activity activity, String message) {
        MessageUtils.showLongToast(activity, message);
    }

    private static void showToast(final Activity activity, final String message, final int duration) {
        // A null Activity or an empty message shows nothing; the toast itself is built from the
        // application context, not from the Activity.
        if (null == activity || TextUtils.isEmpty(message)) return;
        final Context context = activity.getApplication();
        //在UI线程中显示
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();//更新UI
            }
        });
    }

    public static void showLongToast(Activity activity, String message) {
        showToast(activity, message, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Activity activity, String message) {
        showToast(activity, message, Toast.LENGTH_SHORT);
    }
}
