/*
 * Robolectric tests for the profile screen and the screens it opens, phone verification, balance
 * details, news paging, terms, and the reminder and Wi-Fi notifications. Each test opens
 * MainActivity through AppRun with its own device id. It then builds the activity under test
 * directly and checks its views, toasts, started intents and scheduled alarms. Results are also
 * checked in the current user's backend account, read through account(). Asynchronous loads are
 * awaited with AppRun.until. AppRun.token swaps the session token so a load is refused, and the
 * returned old token is put back afterwards so later loads succeed.
 */
package com.tellevio.india.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.google.gson.JsonObject;
import com.rey.material.widget.EditText;
import com.rey.material.widget.Switch;
import com.tellevio.backend.Account;
import com.tellevio.india.AppRun;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.adapter.NewsAdapter;
import com.tellevio.india.bean.NewsItemInfo;
import com.tellevio.india.bean.NewsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Profile and the screens reached from it, phone verification, and the reminders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountScreensTest {
    /**
     * Looks up the backend account of whichever user AppUserInfo holds, so changes made through
     * it, such as credits or orders, show up in the app's next load.
     */
    private static Account account() {
        return TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the class name of the screen it opened. */
    private static String opens(android.app.Activity activity, View view) {
        // Idling before the click lets work posted by earlier steps run first, so the intent read
        // afterwards comes from this click.
        ShadowLooper.idleMainLooper();
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are reported by target class name. Intents without a component, such as
        // browser or share intents, are reported by their action, so callers can compare against
        // either.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void profileShowsTheRupeesAndEachEntryOpensItsScreenOrDialog() {
        MainActivity main = AppRun.main("device-profile");
        assertEquals(ProfileActivity.class.getName(), opens(main, main.findViewById(R.id.tv_coin)));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A new account starts with the sign-up credit of 1, and nothing has been redeemed yet.
        assertEquals("\u20B9 1.0", text(profile, R.id.activity_profile_tv_currentcoins));
        assertEquals("\u20B9 0.0", text(profile, R.id.activity_profile_tv_redeemed_number));
        assertEquals(MyGiftsActivity.class.getName(), opens(profile, profile.findViewById(R.id.tv_mygifts)));
        assertEquals(BalanceDetailsActivity.class.getName(), opens(profile, profile.findViewById(R.id.tv_balance)));
        assertEquals(NotificationActivitiy.class.getName(), opens(profile, profile.findViewById(R.id.tv_news)));
        assertEquals(FAQActivity.class.getName(), opens(profile, profile.findViewById(R.id.tv_faq)));
        assertEquals(SettingsActivity.class.getName(), opens(profile, profile.findViewById(R.id.tv_setting)));
        assertEquals(TypePhoneActivity.class.getName(), opens(profile, profile.findViewById(R.id.tv_phonenumber)));

        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.tv_contactus).performClick();
        // Contact us opens a platform AlertDialog with three choices. Choice 0 leads to the FAQ
        // screen and choice 1 to an ACTION_SEND mail whose first recipient is the support address
        // resource.
        ListView contact = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, contact.getAdapter().getCount());
        contact.performItemClick(null, 0, 0);
        assertEquals(FAQActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The contact dialog is opened again for the second choice, and the newest dialog is read,
        // so the mail intent comes from this second dialog.
        profile.findViewById(R.id.tv_contactus).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        Intent mail = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(profile.getString(R.string.support_email_receiver), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With no follow flags set the connect entry is hidden. After all three are set, a freshly
        // built ProfileActivity shows it, so the flags take effect for screens set up after they
        // change.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_connect).getVisibility());
        AppPrefs.setTwitterFollowed(true);
        AppPrefs.setFacebookFollowed(true);
        AppPrefs.setInstagramFollowed(true);
        ProfileActivity followed = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, followed.findViewById(R.id.tv_connect).getVisibility());
        ShadowLooper.idleMainLooper();
        followed.findViewById(R.id.tv_connect).performClick();
        ListView networks = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, networks.getAdapter().getCount());
        // Item 2 of the networks list starts an intent whose data URL points at instagram.com.
        networks.performItemClick(null, 2, 0);
        assertTrue(shadowOf(followed).getNextStartedActivity().getDataString().contains("instagram.com"));
    }

    private static void type(TypePhoneActivity phone, String number) {
        ((EditText) phone.findViewById(R.id.activity_et_phonecode)).setText(number);
        ShadowLooper.idleMainLooper();
        phone.findViewById(R.id.activity_verify_btn).performClick();
    }

    private static void submit(VerifyCodeActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.activity_verify_code1)).setText(code);
        ShadowLooper.idleMainLooper();
        verify.findViewById(R.id.activity_submit_btn).performClick();
    }

    @Test
    public void aTenDigitNumberIsVerifiedWithTheRightCodeOnly() {
        AppRun.main("device-phone");
        TypePhoneActivity phone = Robolectric.buildActivity(TypePhoneActivity.class).setup().get();
        // Empty input and a 5-digit number are each rejected with their own toast, before any
        // request is made.
        type(phone, "");
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        type(phone, "98765");
        assertEquals("Please enter a 10-digit phone number", ShadowToast.getTextOfLatestToast());
        type(phone, "9876543210");
        // Verification runs asynchronously, so the test waits until an activity has been started,
        // without consuming the intent.
        AppRun.until(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent next = shadowOf(phone).getNextStartedActivity();
        // The 10 typed digits are sent prefixed with the country code 91, so 9876543210 becomes
        // 919876543210.
        assertEquals("919876543210", next.getStringExtra("tel_number"));

        VerifyCodeActivity wrong = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
        // Picks a code that must differ from the account's real one: "1111" when the real code is
        // "0000", otherwise "0000".
        submit(wrong, "0000".equals(account().verificationCode()) ? "1111" : "0000");
        AppRun.until(() -> "The code is not right. Please check the SMS and try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the profile's tel_number empty.
        assertEquals("", account().profile().get("tel_number").getAsString());

        VerifyCodeActivity right = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
        submit(right, account().verificationCode());
        // A correct code finishes VerifyCodeActivity, which is the signal the test waits on before
        // checking the toast and the stored number.
        AppRun.until(right::isFinishing);
        assertEquals("Your phone number is verified", ShadowToast.getTextOfLatestToast());
        assertEquals("919876543210", account().profile().get("tel_number").getAsString());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The stored 919876543210 is shown as "+91 ", then the first four local digits, then six
        // asterisks hiding the rest.
        assertEquals("+91 9876******", text(profile, R.id.tv_phonenumber));
    }

    @Test
    public void balanceDetailsListsTheRecordsAndRefreshReloadsThem() throws Exception {
        AppRun.main("device-balance");
        BalanceDetailsActivity details = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_mainlist);
        // The first load is asynchronous; the only record is the sign-up credit, with a change of
        // 1.0 and a running amount of 1.0.
        AppRun.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("bonus_init_sign_up", ((TextView) AppRun.row(list, 0).findViewById(R.id.tv_from)).getText().toString());
        assertEquals("1.0", ((TextView) AppRun.row(list, 0).findViewById(R.id.tv_change)).getText().toString());
        assertEquals("1.0", ((TextView) AppRun.row(list, 0).findViewById(R.id.tv_amount)).getText().toString());

        // Crediting 2 adds a second record. Newest comes first, so row 0 is rate_bonus and its
        // amount is 1 + 2 = 3.0.
        account().credit(2, "rate_bonus", 0);
        AppRun.refresh((SwipeRefreshLayout) details.findViewById(R.id.srl_main));
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("rate_bonus", ((TextView) AppRun.row(list, 0).findViewById(R.id.tv_from)).getText().toString());
        assertEquals("3.0", ((TextView) AppRun.row(list, 0).findViewById(R.id.tv_amount)).getText().toString());

        // A refused load stops the spinner, and a pull tries again.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) details.findViewById(R.id.srl_main);
        // The token is swapped for one whose loads are refused, keeping the old one to put back
        // after the refused pull.
        String token = AppRun.token("refused");
        AppRun.refresh(pull);
        // A refused load must stop the spinner and leave the layout enabled; otherwise the next
        // pull could not start.
        AppRun.until(() -> !pull.isRefreshing() && pull.isEnabled());
        AppRun.token(token);
        account().credit(1, "share_bonus", 0);
        AppRun.refresh(pull);
        // With the token restored, the next pull picks up the share bonus as well, making three
        // records.
        AppRun.until(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void newsListsOrdersMessagesAndBalanceChangesAndPagesToTheEnd() throws Exception {
        AppRun.main("device-news");
        JsonObject order = new JsonObject();
        order.addProperty("mobile", "9876543210");
        order.addProperty("amount", "20");
        order.addProperty("status", 1);
        // The order's timestamp is set 60 seconds past now, in seconds, so the recharge message
        // sorts above every balance record.
        order.addProperty("timestamp", System.currentTimeMillis() / 1000L + 60);
        account().orders().add(order);
        account().credit(-20, "recharge 9876543210", 0);
        // The 24 follow credits fill page one, so the rest of the list is only reached by paging.
        for (int i = 0; i < 24; i++) {
            account().credit(1, "follow_bonus_twitter", 0);
        }
        NotificationActivitiy news = Robolectric.buildActivity(NotificationActivitiy.class).setup().get();
        RecyclerView list = (RecyclerView) news.findViewById(R.id.notification_rv_mainlist);
        // Page one holds 21 items. Row 0 is the recharge order and row 1 the newest follow credit.
        AppRun.until(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("9876543210 was recharged with \u20B9 20", ((TextView) AppRun.row(list, 0).findViewById(R.id.news_tv_message)).getText().toString());
        assertEquals("You've got \u20B9 1.0 from Follow us task", ((TextView) AppRun.row(list, 1).findViewById(R.id.news_tv_message)).getText().toString());

        AppRun.row(list, 20);
        // A pull reloads page one; with the local stand-in the first answer can come before the
        // spinner is shown, so the pull also makes sure the spinner is off before paging.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) news.findViewById(R.id.notification_srl_main);
        AppRun.refresh(spinner);
        AppRun.until(() -> !spinner.isRefreshing());
        // The pull reloads page one instead of appending, so the count stays 21.
        assertEquals(21, list.getAdapter().getItemCount());
        AppRun.row(list, 20);
        // RecyclerView keeps its scroll listeners in a private list, so it is read by reflection
        // to tell each listener the scroll went idle at the end of the list, which is what asks
        // for the next page here.
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        // A refused page ends the load, so the next scroll to the end asks again.
        String token = AppRun.token("refused");
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) field.get(list)) {
            listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        // A refused page shows a toast, and the test waits for it before restoring the token.
        AppRun.until(() -> ShadowToast.getLatestToast() != null);
        AppRun.token(token);
        AppRun.row(list, 20);
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) field.get(list)) {
            listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        // With the token restored, the same idle scroll loads the remaining items for 28 in all.
        // The oldest entries are the sign-up credit and the welcome message.
        AppRun.until(() -> list.getAdapter().getItemCount() == 28);
        assertEquals("You've got \u20B9 1.0 from Sign-up task", ((TextView) AppRun.row(list, 25).findViewById(R.id.news_tv_message)).getText().toString());
        assertEquals("Welcome! Complete offers and daily tasks to earn rupees.", ((TextView) AppRun.row(list, 26).findViewById(R.id.news_tv_message)).getText().toString());
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) field.get(list)) {
            listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        ShadowLooper.idleMainLooper();
        // A further idle scroll at the end adds nothing, so paging stops once the last page is in.
        assertEquals(28, list.getAdapter().getItemCount());

        // A row holder that showed a linked message, bound again to a row without a link.
        NewsAdapter adapter = new NewsAdapter(Arrays.asList(new NewsItemInfo("Read this", "now", NewsType.Comman, "https://example.com/read"),
                new NewsItemInfo("Paid", "now", NewsType.Balance, "")), news);
        // One holder is created and bound to position 0, the linked message, then bound again to
        // position 1, which has an empty link.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals("https://example.com/read", shadowOf(news).getNextStartedActivity().getDataString());
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        // After rebinding, a tap starts no activity, so the link of the earlier binding does not
        // carry over to a row without one.
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void termsShowItsPageAndDailyCheckInOpensWithItsTitle() {
        AppRun.main("device-terms");
        ToSActivity terms = Robolectric.buildActivity(ToSActivity.class).setup().get();
        assertEquals("Terms of Service", text(terms, R.id.tv_titlebar));
        // The terms screen loads its page from the app's assets folder into the WebView.
        assertEquals("file:///android_asset/tos.html", shadowOf((WebView) terms.findViewById(R.id.wv_tos)).getLastLoadedUrl());
        DailyCheckInActivity checkIn = Robolectric.buildActivity(DailyCheckInActivity.class).setup().get();
        assertEquals("Daily Rewards", text(checkIn, R.id.tv_titlebar));
    }

    private static ShadowAlarmManager alarms() {
        // Reads Robolectric's record of alarms set through the application's AlarmManager.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void settingsTurnTheReminderOffOnlyAfterYesAndBackOnAndItsNotificationOpensTheApp() throws Exception {
        AppRun.main("device-settings");
        // Opening the app already schedules exactly one reminder alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch reminders = (Switch) settings.findViewById(R.id.switchView);
        assertTrue(reminders.isChecked());

        // Turning the switch off asks for confirmation first; the negative button puts the switch
        // back on and leaves the alarm in place.
        reminders.setChecked(false);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reminders.isChecked());
        assertEquals(1, alarms().getScheduledAlarms().size());

        reminders.setChecked(false);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppPrefs.isPushEnabled());
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // Turning the switch back on needs no dialog: it toasts and schedules one alarm again.
        reminders.setChecked(true);
        assertEquals("Reminders are on", ShadowToast.getTextOfLatestToast());
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());

        // The alarm is fired by sending its PendingIntent directly, and idling lets the
        // notification be posted before it is read.
        scheduled.get(0).operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your daily reward is waiting. Claim it now!", shadowOf(reminder).getContentText().toString());
        PendingIntent open = reminder.contentIntent;
        // The saved intent inside the notification's PendingIntent targets LoadingActivity, so a
        // tap starts the app from its first screen.
        assertEquals(LoadingActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void joiningWifiPostsTheNotificationOnceADayAndItsTapOpensTheApp() throws Exception {
        AppRun.main("device-wifi");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is made a connected Wi-Fi network before the connectivity broadcast,
        // so the app sees a Wi-Fi join.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification wifi = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Get Free Money Now!", shadowOf(wifi).getContentText().toString());

        // A second broadcast the same day posts no second notification; the count stays at 1.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // Sending the content intent starts LoadingActivity exactly once; the second read finds no
        // further started activity.
        wifi.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
