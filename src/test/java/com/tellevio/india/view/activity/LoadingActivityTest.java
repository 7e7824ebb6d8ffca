/*
 * Robolectric tests of the launcher's sign-up and login against the in-process backend at
 * TestGiftApplication.backend. Each test starts the app under its own device string through
 * AppRun. It then checks the app's user state in AppUserInfo and AppPrefs against the backend's
 * account record for the same user id.
 */
package com.tellevio.india.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.google.gson.Gson;
import com.tellevio.backend.Account;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.AppRun;
import com.tellevio.india.api.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @Test
    public void firstStartSignsUpAndOpensTheMainScreenWithTheServersBalance() {
        // The launcher's intent is expected to target MainActivity, and it is reused below so the
        // main screen is built with the extras the launcher handed over.
        Intent next = AppRun.launch("device-first-start");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Account account = TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
        assertEquals(account.token(), AppUserInfo.INSTANCE.getToken());
        // A fresh account holds exactly 1 coin, and the delta of 0 demands an exact float match.
        assertEquals(1f, account.coins(), 0f);
        assertTrue(AppPrefs.getSignUpTime() > 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The balance reads "₹ " plus the float's string form, so 1 coin shows as "₹ 1.0".
        assertEquals("\u20B9 " + account.coins(), ((TextView) main.findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void aSecondStartWithTheStoredProfileLogsInToTheSameAccount() {
        AppRun.launch("device-second-start");
        String userId = AppUserInfo.INSTANCE.getUserId();
        int accounts = TestGiftApplication.backend.accounts().size();

        // The second start finds the profile stored by the first, so it keeps the user id and adds
        // no account. Only this start counts as a login, which is why the count is 1.
        AppRun.launch("device-second-start");
        assertEquals(userId, AppUserInfo.INSTANCE.getUserId());
        assertEquals(accounts, TestGiftApplication.backend.accounts().size());
        assertEquals(1, TestGiftApplication.backend.accounts().find(userId).logins());
    }

    @Test
    public void aRefusedLoginShowsTheErrorAndStaysOnTheLauncher() {
        AppRun.launch("device-refused");
        // Swapping the token inside the stored profile JSON keeps the user id but makes the next
        // login send a token the backend refuses.
        String json = AppPrefs.getUserProfile().replace(AppUserInfo.INSTANCE.getToken(), "not-the-token");
        AppUserInfo.INSTANCE.setUserInfo(new Gson().fromJson(json, UserProfile.class));

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The retry button turning visible marks the end of the asynchronous failed login, so the
        // toast and navigation checks don't run early.
        AppRun.until(() -> loading.findViewById(R.id.bt_retry).getVisibility() == View.VISIBLE);
        assertEquals("Something wrong with the current login. Please login again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertTrue(!loading.isFinishing());
    }
}
