package com.base.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.event.TokenHolder;
import com.base.utils.AppInfoUtils;
import com.tellevio.india.manager.TaskListInfoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * An app was installed: a saved task for that package starts (its install time is set, so
 * PENDING lists it), and the OFFERS list drops the offer. GiftApplication registers it.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            // The data URI has the form package:<name>, and its scheme-specific part is the bare
            // package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            // The server clock, not the device clock, stamps the install. The task starts before
            // the offers list is told to drop the offer.
            TaskListInfoManager.INSTANCE.startTaskList(packageName, AppInfoUtils.getServerTimeMillis());
            EventBus.getDefault().post(new TokenHolder(packageName));
        }
    }
}
