package com.tellevio.india;

import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.tellevio.india.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher that build/start.sh runs (left out of the test suite): starts the app from its
 * launcher activity against the backend named by -Dtellevio.host, as Android would at launch, lets
 * the main looper run until the main screen is up, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Taken from -Dtellevio.device, or "device-1" if unset. Running again with the same id
        // signs in as the same device.
        MainActivity main = AppRun.main(System.getProperty("tellevio.device", "device-1"));
        System.out.println("user id: " + AppUserInfo.INSTANCE.getUserId());
        System.out.println("balance: " + ((TextView) main.findViewById(R.id.tv_coin)).getText());
    }
}
