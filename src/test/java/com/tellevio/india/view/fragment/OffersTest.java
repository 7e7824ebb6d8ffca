/*
 * End-to-end tests of the app's own offers against the test backend. They cover the OFFERS list
 * built from the backend catalogue, the offer dialog, OpenOfferActivity's web view and its
 * hand-off to the store, TaskInfomationActivity's multi-step tasks, and the PENDING list. The
 * helpers find list rows by their title and tap past the one-time partner warning. They also set
 * private fields by reflection, such as openTime and launchStartTime, to fake elapsed time instead
 * of waiting. Rewards are checked on the backend account's coins, starting from the 1 coin of a
 * fresh sign-up.
 */
package com.tellevio.india.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.base.components.OfferInformationDialog;
import com.base.user.AppUserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rey.material.app.Dialog;
import com.tellevio.backend.Account;
import com.tellevio.india.AppRun;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.adapter.MultiTypeViewHolder;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.manager.TaskListInfoManager;
import com.tellevio.india.model.TaskListInfo;
import com.tellevio.india.view.activity.MainActivity;
import com.tellevio.india.view.activity.OpenOfferActivity;
import com.tellevio.india.view.activity.TaskInfomationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The app's own offers: the OFFERS list, the offer dialog, OpenOfferActivity, multi-step tasks and PENDING. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OffersTest {
    /**
     * Reads the balance from the backend account of the signed-in user, not from the screen.
     */
    private static float coins() {
        Account account = TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
        return account.coins();
    }

    /**
     * Registers the package with Robolectric's shadow package manager so the app sees it as
     * installed. The tests use this to hide an already installed offer and to complete a download
     * step.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The OFFERS row that shows this title, once the served offers are in, or null. */
    private static MultiTypeViewHolder row(MainActivity main, String title) {
        // Positions start at 2 and stop before the last item, so the first two items and the final
        // one are never taken as offers. With 6 items, only positions 2 to 4 are checked. Rows
        // that come back null or have no title are skipped.
        RecyclerView list = (RecyclerView) AppRun.tab(main, FragmentTask.class).getView().findViewById(R.id.rv_mainlist);
        for (int position = 2; position < list.getAdapter().getItemCount() - 1; position++) {
            MultiTypeViewHolder row = AppRun.offersRow(main, position);
            if (row != null && row.title != null && title.equals(row.title.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static MainActivity mainWithOffers(String device) {
        MainActivity main = AppRun.main(device);
        // "Shop Mart" showing up is the sign that the served offers have loaded.
        AppRun.until(() -> row(main, "Shop Mart") != null);
        return main;
    }

    /** A tap on an offer row, accepting the partner warning that comes before the first one. */
    private static void open(MainActivity main, String title) {
        // The first tap may open only the partner warning.
        row(main, title).openButton.performClick();
        ShadowLooper.idleMainLooper();
        // Any rey dialog that is showing after the first tap is treated as that warning. Its
        // positive action is clicked and the row is tapped again. With no warning, the single tap
        // stands.
        for (Fragment fragment : AppRun.tab(main, FragmentTask.class).getFragmentManager().getFragments()) {
            if (fragment instanceof com.rey.material.app.DialogFragment && ((com.rey.material.app.DialogFragment) fragment).getDialog().isShowing()) {
                ((com.rey.material.app.DialogFragment) fragment).getDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
                row(main, title).openButton.performClick();
            }
        }
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void theOffersListShowsTheServedOffersWithTheirRewardsReloadsAndLeavesOutInstalledApps() throws Exception {
        // Installing the news app before the list loads makes its offer, "News Today", drop out of
        // the list.
        install("com.tellevio.sample.news");
        MainActivity main = mainWithOffers("device-offer-list");
        // A reward label is "+₹ " plus the payout as a float, so a pay_out of "3" shows as "+₹
        // 3.0".
        assertEquals("+\u20B9 5.0", row(main, "Puzzle Quest").openButton.getText().toString());
        assertEquals("+\u20B9 15.0", row(main, "Shop Mart").openButton.getText().toString());
        assertNotNull(row(main, "Cricket Live"));
        assertEquals(null, row(main, "News Today"));

        JsonObject added = JsonParser.parseString("{\"offer_id\":\"quiz\",\"offer_title\":\"Quiz Time\",\"package_name\":\"com.tellevio.sample.quiz\","
                + "\"link\":\"https://play.google.com/store/apps/details?id=com.tellevio.sample.quiz\",\"pay_out\":\"3\",\"disclaimer\":\"Install\","
                + "\"description\":\"Quiz\",\"is_click_offer\":0}").getAsJsonObject();
        // The added offer must appear after a pull. It is removed in finally so the shared
        // catalogue is back as other tests expect, even if an assertion fails.
        TestGiftApplication.backend.offers().catalogue().add(added);
        try {
            AppRun.refresh((SwipeRefreshLayout) AppRun.tab(main, FragmentTask.class).getView().findViewById(R.id.srl_main));
            AppRun.until(() -> row(main, "Quiz Time") != null);
            assertEquals("+\u20B9 3.0", row(main, "Quiz Time").openButton.getText().toString());
        } finally {
            TestGiftApplication.backend.offers().catalogue().remove(added);
        }
    }

    @Test
    public void aPlainOffersDialogOpensOpenOfferActivityOnTheOffersLink() {
        MainActivity main = mainWithOffers("device-plain-offer");
        open(main, "Puzzle Quest");
        OfferInformationDialog dialog = (OfferInformationDialog) ShadowDialog.getLatestDialog();
        assertEquals("+\u20B9 5.0", ((TextView) dialog.findViewById(R.id.tv_verify)).getText().toString());
        dialog.findViewById(R.id.tv_verify).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenOfferActivity.class.getName(), intent.getComponent().getClassName());
        OpenOfferActivity offer = Robolectric.buildActivity(OpenOfferActivity.class, intent).setup().get();
        String loaded = shadowOf((WebView) offer.findViewById(R.id.wv_openoffer)).getLastLoadedUrl();
        // The web view loads the offer's link with a token parameter appended.
        assertTrue(loaded.startsWith("https://play.google.com/store/apps/details?id=com.tellevio.sample.puzzle&token="));
    }

    private static ActivityController<OpenOfferActivity> toTheStore(MainActivity main, Intent intent) {
        ActivityController<OpenOfferActivity> controller = Robolectric.buildActivity(OpenOfferActivity.class, intent).setup();
        WebView web = (WebView) controller.get().findViewById(R.id.wv_openoffer);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.tellevio.sample.cricket"));
        assertEquals("market://details?id=com.tellevio.sample.cricket", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        controller.pause();
        return controller;
    }

    @Test
    public void aClickOfferPaysOnceWhenTheUserComesBackFromTheStoreAfterFiveSecondsAndIsNotListedAgain() throws Exception {
        MainActivity main = mainWithOffers("device-click-offer");
        open(main, "Cricket Live");
        View verify = ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify);
        // The verify button turns visible only after asynchronous work, so the test waits for it.
        AppRun.until(() -> verify.getVisibility() == View.VISIBLE);
        assertEquals("+\u20B9 2.0", ((TextView) verify).getText().toString());
        verify.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        String link = shadowOf((WebView) Robolectric.buildActivity(OpenOfferActivity.class, intent).setup().get().findViewById(R.id.wv_openoffer)).getLastLoadedUrl();
        // The link must end in exactly a token and a transactionId, each non-empty and free of ?
        // and &.
        assertTrue(link, link.matches("https://play\\.google\\.com/store/apps/details\\?id=com\\.tellevio\\.sample\\.cricket&token=[^?&]+&transactionId=[^?&]+"));

        ActivityController<OpenOfferActivity> soon = toTheStore(main, intent);
        // Resuming at once counts as a return within five seconds. The screen shows a toast,
        // closes and pays nothing, so the balance stays 1.
        soon.resume();
        assertEquals("You have not satisfied the condition! Try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(soon.get().isFinishing());
        assertEquals(1f, coins(), 0.001f);

        ActivityController<OpenOfferActivity> later = toTheStore(main, intent);
        // Moving openTime back 6000 ms makes the resume look six seconds after leaving, past the
        // five-second limit. The 2 is paid: 1 + 2 = 3.
        setField(later.get(), "openTime", System.currentTimeMillis() - 6000);
        later.resume();
        assertEquals("+\u20B9 2.0", AppRun.rewardShown());
        assertEquals(3f, coins(), 0.001f);
        // The paid offer leaves the list and stays out after a full refresh. The wait for "Shop
        // Mart" confirms the reload actually finished.
        AppRun.until(() -> row(main, "Cricket Live") == null);

        SwipeRefreshLayout offers = (SwipeRefreshLayout) AppRun.tab(main, FragmentTask.class).getView().findViewById(R.id.srl_main);
        AppRun.refresh(offers);
        AppRun.until(() -> !offers.isRefreshing() && row(main, "Shop Mart") != null);
        assertEquals(null, row(main, "Cricket Live"));
    }

    @Test
    public void aClickOfferWhoseImpressionFailsStillShowsItsRewardButton() throws Exception {
        MainActivity main = mainWithOffers("device-click-refused");
        // The ad server has no such impression (404).
        Field offers = FragmentTask.class.getDeclaredField("offers");
        offers.setAccessible(true);
        for (OffersBean offer : (java.util.List<OffersBean>) offers.get(AppRun.tab(main, FragmentTask.class))) {
            offer.setShowLink("/api/v1/gone/" + offer.getTransactionId());
        }
        open(main, "Cricket Live");
        View verify = ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify);
        AppRun.until(() -> verify.getVisibility() == View.VISIBLE);
    }

    /** Opens Shop Mart's steps, taps its download step and installs the app; returns the steps screen. */
    private static TaskInfomationActivity startShopMart(MainActivity main) {
        // The download step's tap is expected to start OpenOfferActivity. The app is then
        // installed, ACTION_PACKAGE_ADDED is broadcast with a package: URI, and the looper is
        // idled so the receivers run before the steps screen is returned.
        open(main, "Shop Mart");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskInfomationActivity.class.getName(), intent.getComponent().getClassName());
        TaskInfomationActivity steps = Robolectric.buildActivity(TaskInfomationActivity.class, intent).setup().get();
        LinearLayoutRows.download(steps).performClick();
        AppRun.until(() -> shadowOf(steps).peekNextStartedActivity() != null);
        assertEquals(OpenOfferActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());

        install("com.tellevio.sample.shop");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.tellevio.sample.shop")));
        ShadowLooper.idleMainLooper();
        return steps;
    }

    /** The PENDING tab's list and its refresh. */
    private static FragmentTaskList pending(MainActivity main) {
        // Calling onResume directly makes the PENDING tab reload, and idling lets the loaded list
        // be applied.
        FragmentTaskList pending = AppRun.tab(main, FragmentTaskList.class);
        pending.onResume();
        ShadowLooper.idleMainLooper();
        return pending;
    }

    @Test
    public void pendingListsAStartedTaskAndItsRefreshShowsWhatWasPaid() throws Exception {
        MainActivity main = mainWithOffers("device-pending");
        TaskInfomationActivity steps = startShopMart(main);
        // Once installed, the download step reads "Verifying", and the offer leaves the OFFERS
        // list.
        assertEquals("Verifying", LinearLayoutRows.download(steps).getText().toString());
        AppRun.until(() -> row(main, "Shop Mart") == null);

        FragmentTaskList pending = pending(main);
        RecyclerView list = (RecyclerView) pending.getView().findViewById(R.id.rv_mainlist);
        assertEquals(1, list.getAdapter().getItemCount());
        AppRun.refresh((SwipeRefreshLayout) pending.getView().findViewById(R.id.srl_main));
        // The refresh pays the 10 for the install, so the balance goes from 1 to 11. The row then
        // shows the next step.
        assertEquals("+\u20B9 10.0", AppRun.rewardShown());
        assertEquals(11f, coins(), 0.001f);
        TextView next = (TextView) AppRun.row(list, 0).findViewById(R.id.tasklist_content);
        assertEquals("Open the app for 30 seconds", next.getText().toString());

        // A day later the task is still within its three steps' days.
        TaskListInfo saved = TaskListInfoManager.INSTANCE.getOffer("com.tellevio.sample.shop");
        // Moves the saved install time back one day and stores it, so the reloaded list must still
        // hold the task.
        saved.setInstallTime(saved.getInstallTime() - 24 * 60 * 60 * 1000L);
        saved.save();
        assertEquals(1, ((RecyclerView) pending(main).getView().findViewById(R.id.rv_mainlist)).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheAppWhileItsOffersAndPendingTasksLoadKeepsWhatWasPaid() throws Exception {
        startShopMart(mainWithOffers("device-leave"));
        Intent signedIn = AppRun.launch("device-leave");
        FragmentTask offers;
        // The backend answers only once the user has left the main screen again.
        synchronized (TestGiftApplication.backend.accounts()) {
            // The activity is built, its tab is captured and it is destroyed while the lock is
            // held, so every backend answer arrives after the screen is gone.
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, signedIn).setup();
            offers = AppRun.tab(again.get(), FragmentTask.class);
            again.pause().stop().destroy();
        }
        Field pending = FragmentTask.class.getDeclaredField("pendingRequests");
        pending.setAccessible(true);
        // Waits until the install reward is recorded and the tab's pendingRequests counter is back
        // to 0. The balance of 11 (1 + 10) shows it was paid exactly once.
        AppRun.until(() -> TaskListInfoManager.INSTANCE.getOffer("com.tellevio.sample.shop").isGotInstallReward() && pending.getInt(offers) == 0);
        assertEquals(11f, coins(), 0.001f);
    }

    @Test
    public void aMultiStepOfferReportsTheClickAndPaysEachCompletedStepOnce() throws Exception {
        MainActivity main = mainWithOffers("device-multi-step");
        startShopMart(main);
        // This first refresh pays the install: 1 + 10 = 11.
        AppRun.refresh((SwipeRefreshLayout) pending(main).getView().findViewById(R.id.srl_main));
        assertEquals("+\u20B9 10.0", AppRun.rewardShown());

        // Opening the steps from PENDING passes only the package name. The finished download step
        // must then be hidden.
        Intent fromPending = new Intent(main, TaskInfomationActivity.class).putExtra("packageName", "com.tellevio.sample.shop");
        ActivityController<TaskInfomationActivity> controller = Robolectric.buildActivity(TaskInfomationActivity.class, fromPending).setup();
        TaskInfomationActivity steps = controller.get();
        assertFalse(LinearLayoutRows.download(steps).isShown());
        Button launch = LinearLayoutRows.step(steps, 1);
        launch.performClick();
        controller.pause();
        // Moving the launch back 20 s while paused leaves 10 of the step's 30 s, hence the toast.
        setField(steps, "launchStartTime", System.currentTimeMillis() - 20000);
        controller.resume();
        assertEquals("You have not satisfied the condition! Still need 10 seconds!", ShadowToast.getTextOfLatestToast());
        // Time back on this screen does not count; the app's next 11 seconds do.
        controller.pause().resume();
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // A resume without a new launch tap must not leave a progress dialog showing.
        assertFalse(latest instanceof android.app.ProgressDialog && latest.isShowing());
        launch.performClick();
        controller.pause();
        // These 11 s added to the earlier 20 give 31, which meets the 30 s, and the 2 is paid: 11
        // + 2 = 13.
        setField(steps, "launchStartTime", System.currentTimeMillis() - 11000);
        controller.resume();
        assertEquals("+\u20B9 2.0", AppRun.rewardShown());
        assertEquals(13f, coins(), 0.001f);

        Field task = TaskInfomationActivity.class.getDeclaredField("taskSteps");
        task.setAccessible(true);
        // Points launchingTask back at the paid step and back-dates it 31 s to replay a completed
        // step. The reward is refused and the balance stays 13.
        setField(steps, "launchingTask", ((java.util.List<?>) task.get(steps)).get(1));
        setField(steps, "launchStartTime", System.currentTimeMillis() - 31000);
        controller.pause().resume();
        AppRun.until(() -> "You have already got this reward!".equals(AppRun.rewardShown()));
        assertEquals(13f, coins(), 0.001f);
    }

    /** The step rows of TaskInfomationActivity: each step, then a divider. */
    private static class LinearLayoutRows {
        static Button step(TaskInfomationActivity steps, int index) {
            android.widget.LinearLayout rows = (android.widget.LinearLayout) steps.findViewById(R.id.ll_process);
            // Children alternate step and divider, so step i is child 2i; step 1 is child 2.
            return (Button) rows.getChildAt(index * 2).findViewById(R.id.list_item_taskprocess_rupees);
        }

        static Button download(TaskInfomationActivity steps) {
            return step(steps, 0);
        }
    }
}
