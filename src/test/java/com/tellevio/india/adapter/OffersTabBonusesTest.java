/*
 * Signs a device in against the test backend, opens MainActivity, taps cards in the OFFERS list's
 * second row and checks the reward dialog, the balance shown, the account's coins on the server
 * and the local claimed flags. Each device id gives its own account, which starts at 1 rupee.
 */
package com.tellevio.india.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.base.event.DailyBonusEvent;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.google.gson.JsonObject;
import com.tellevio.backend.Account;
import com.tellevio.india.AppRun;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The task cards of the OFFERS tab and the bonuses they claim through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OffersTabBonusesTest {
    /**
     * The backend serves the whole test run, so this config object is shared, and a change one
     * test makes would reach later tests unless undone.
     */
    private final JsonObject config = TestGiftApplication.backend.accounts().config();

    @After
    public void restoreConfig() {
        // Puts the default card order back after each test, since two tests change it.
        config.addProperty("priority_task_list", "DailyRewards,FollowUs,InviteFriends");
    }

    private static ActivityController<MainActivity> start(String device) {
        // AppRun.launch signs in through LoadingActivity and returns the intent it started.
        // MainActivity is built with that intent, and idling the looper lets its start-up work
        // finish.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRun.launch(device)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Account account() {
        // Reads the server-side account of the user signed in now.
        return TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
    }

    /** The user comes back to the app after the given time away. */
    private static void comeBack(ActivityController<MainActivity> controller, long awayMillis) throws Exception {
        Field left = MainActivity.class.getDeclaredField("lastSocialActionTime");
        left.setAccessible(true);
        // Moves the recorded time of the last social action back by awayMillis, and the pause and
        // resume lets the activity check that gap. A 3000 ms gap pays nothing below, while 8000 ms
        // pays.
        left.setLong(controller.get(), System.currentTimeMillis() - awayMillis);
        controller.pause().resume();
    }

    @Test
    public void theDailyRewardsCardPaysOnceADayAndMoreOnTheNextDayInWholePaise() throws Exception {
        ActivityController<MainActivity> controller = start("device-daily");
        MainActivity main = controller.get();
        AppRun.offersRow(main, 1).mainCard1.performClick();

        // The first day pays 0.3, taking the balance from 1 to 1.3.
        assertEquals("+\u20B9 0.3", AppRun.rewardShown());
        assertEquals("\u20B9 1.3", AppRun.balance(main));
        assertEquals(1.3f, account().coins(), 0.001f);
        assertTrue(AppPrefs.isDailyRewardsTouched());

        // A second claim on the same day is refused by the server, and the balance stays at 1.3.
        EventBus.getDefault().post(new DailyBonusEvent());
        AppRun.until(() -> "You have got Rupees from this task before.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1.3f, account().coins(), 0.001f);
        assertEquals("\u20B9 1.3", AppRun.balance(main));

        // The first bonus was yesterday's: today's is the streak's second day.
        Field lastBonusDay = Account.class.getDeclaredField("lastBonusDay");
        lastBonusDay.setAccessible(true);
        // lastBonusDay holds a day as its yyyyMMdd digits read as a long. Setting it to the day
        // before today makes the next claim the streak's second day.
        lastBonusDay.setLong(account(), Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L))));
        EventBus.getDefault().post(new DailyBonusEvent());
        // The second day pays 0.4, so 1.3 + 0.4 gives 1.7.
        AppRun.until(() -> "\u20B9 1.7".equals(AppRun.balance(main)));
        assertEquals("+\u20B9 0.4", AppRun.rewardShown());
    }

    @Test
    public void followUsPaysEachNetworkOnceWhenTheUserComesBackAfterSevenSeconds() throws Exception {
        ActivityController<MainActivity> controller = start("device-follow");
        MainActivity main = controller.get();
        AppRun.offersRow(main, 1).mainCard3.performClick();
        AlertDialog networks = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = networks.getListView();
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue(opened.getData().toString().startsWith("twitter://"));

        // Three seconds away is too short, so the account keeps its starting 1.
        comeBack(controller, 3000);
        assertEquals(1f, account().coins(), 0.001f);

        // Eight seconds away pays 2.0, which takes the account from 1 to 3.
        comeBack(controller, 8000);
        assertEquals("+\u20B9 2.0", AppRun.rewardShown());
        assertEquals(3f, account().coins(), 0.001f);
        assertTrue(AppPrefs.isTwitterFollowed());

        // The follow flag was lost (a reinstall): the server refuses the repeat and the app marks it.
        AppPrefs.setTwitterFollowed(false);
        AppRun.offersRow(main, 1).mainCard3.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        comeBack(controller, 8000);
        // The server refuses the repeat. The app shows the already-claimed toast and sets the flag
        // again, and the coins stay at 3.
        AppRun.until(AppPrefs::isTwitterFollowed);
        assertEquals("You have got Rupees from this task before.", ShadowToast.getTextOfLatestToast());
        assertEquals(3f, account().coins(), 0.001f);
    }

    @Test
    public void shareToFriendsPaysOnceAfterTheUserComesBack() throws Exception {
        // This order puts RateUs and ShareToFriends in row 1, and restoreConfig puts the default
        // back afterwards.
        config.addProperty("priority_task_list", "DailyRewards,RateUs,ShareToFriends");
        ActivityController<MainActivity> controller = start("device-share");
        MainActivity main = controller.get();
        AppRun.offersRow(main, 1).mainCard2.performClick();
        // The share card starts an ACTION_SEND intent before the user leaves the app.
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
        comeBack(controller, 8000);
        assertEquals("+\u20B9 2.0", AppRun.rewardShown());
        assertTrue(AppPrefs.isShareBonusClaimed());

        AppPrefs.setShareBonusClaimed(false);
        AppRun.offersRow(main, 1).mainCard2.performClick();
        comeBack(controller, 8000);
        AppRun.until(AppPrefs::isShareBonusClaimed);
        // 1 + 2.0 paid once makes 3, so the repeat after clearing the flag paid nothing.
        assertEquals(3f, account().coins(), 0.001f);
    }

    @Test
    public void rateUsOpensTheStoreAndPaysOnceAfterTheUserComesBack() throws Exception {
        config.addProperty("priority_task_list", "DailyRewards,RateUs,ShareToFriends");
        ActivityController<MainActivity> controller = start("device-rate");
        MainActivity main = controller.get();
        AppRun.offersRow(main, 1).mainCard3.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("market://details"));
        comeBack(controller, 8000);
        assertEquals("+\u20B9 2.0", AppRun.rewardShown());
        assertTrue(AppPrefs.isRateBonusClaimed());
        assertEquals(3f, account().coins(), 0.001f);
    }
}
