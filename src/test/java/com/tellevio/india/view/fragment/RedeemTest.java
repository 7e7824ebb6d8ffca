/*
 * Tests of the REDEEM tab against the test backend: plan lookup in PlanInfoActivity, recharges
 * debited from the balance, and the My Gifts order list. Each test signs in through AppRun.launch
 * and builds the main screen. The account is then credited 100, so a fresh balance of 1 reads "₹
 * 101.0", and the first operator and circle are picked. Results are checked both on screen and on
 * the backend account's coins and orders.
 */
package com.tellevio.india.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.rey.material.widget.EditText;
import com.rey.material.widget.Spinner;
import com.tellevio.backend.Account;
import com.tellevio.india.AppRun;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.view.activity.MainActivity;
import com.tellevio.india.view.activity.MyGiftsActivity;
import com.tellevio.india.view.activity.PlanInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The REDEEM tab: plans, a recharge from the balance, and My Gifts. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    private static Account account() {
        return TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
    }

    /** The REDEEM form of a user whose balance is ₹ 101, before any choice. */
    private static View redeemForm(ActivityController<MainActivity> controller) {
        // Credit 100 to the starting 1, making 101. The pause and resume let the main screen pick
        // up the new balance before the wait.
        account().credit(100, "bonus_cashback_welcome", 0);
        controller.pause().resume();
        AppRun.until(() -> "\u20B9 101.0".equals(AppRun.balance(controller.get())));
        return AppRun.tab(controller.get(), FragmentRedeem.class).getView();
    }

    /** The user picks Airtel and Delhi NCR. */
    private static View chooseAirtelDelhi(View form) {
        ((Spinner) form.findViewById(R.id.sp_operator)).performItemClick(null, 0, 0);
        ((Spinner) form.findViewById(R.id.sp_circle)).performItemClick(null, 0, 0);
        // Item 0 of each spinner is Airtel and Delhi NCR, as the AT and DL extras passed to the
        // plans screen confirm.
        return form;
    }

    private static ActivityController<MainActivity> start(String device) {
        return Robolectric.buildActivity(MainActivity.class, AppRun.launch(device)).setup();
    }

    @Test
    public void planInfoListsThePlanGroupsWorthTheMinimumAndHandsTheShownAmountBackAfterEachChoice() {
        ActivityController<MainActivity> controller = start("device-plans");
        View form = chooseAirtelDelhi(redeemForm(controller));
        form.findViewById(R.id.tv_plans).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("AT", intent.getStringExtra("provider"));
        assertEquals("DL", intent.getStringExtra("circle"));
        // The plans screen gets the chosen provider and circle codes and a minimum redeem of 10.
        assertEquals(10, intent.getIntExtra("minRedeem", 0));

        PlanInfoActivity plans = Robolectric.buildActivity(PlanInfoActivity.class, intent).setup().get();
        Spinner groups = (Spinner) plans.findViewById(R.id.sp_firstplan);
        AppRun.until(() -> groups.getAdapter() != null);
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("Top up", groups.getAdapter().getItem(0));
        assertEquals("Data", groups.getAdapter().getItem(1));
        groups.performItemClick(null, 0, 0);
        Spinner amounts = (Spinner) plans.findViewById(R.id.sp_secondplan);
        assertEquals(2, amounts.getAdapter().getCount());
        // Short idles between picks let each selection be handled before the next one.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        amounts.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        amounts.performItemClick(null, 1, 0);
        // The spinner rows hold views with the same ids, so the details are read beside the OK button.
        ViewGroup details = (ViewGroup) plans.findViewById(R.id.btn_plan).getParent();
        assertEquals("Unlimited", detail(details, R.id.tv_validity));
        assertEquals("39.37", detail(details, R.id.tv_talktime));
        assertEquals("Talk time top up", detail(details, R.id.tv_desc));
        // Switching to the Data group narrows the amounts to one plan, and its details replace the
        // earlier ones.
        amounts.performItemClick(null, 0, 0);
        groups.performItemClick(null, 1, 0);
        assertEquals(1, amounts.getAdapter().getCount());
        assertEquals("6 GB data", detail(details, R.id.tv_desc));
        plans.findViewById(R.id.btn_plan).performClick();
        ShadowLooper.idleMainLooper();
        // OK hands the shown plan's amount, 98, back to the form's amount field.
        assertEquals("98", ((EditText) form.findViewById(R.id.et_amount)).getText().toString());

        // Another operator's list has one group: picking it fills the amounts and takes the one shown.
        intent.putExtra("provider", "BS").putExtra("circle", "KO");
        // The same intent is reused with only the provider and circle changed.
        PlanInfoActivity one = Robolectric.buildActivity(PlanInfoActivity.class, intent).setup().get();
        Spinner only = (Spinner) one.findViewById(R.id.sp_firstplan);
        AppRun.until(() -> only.getAdapter() != null);
        assertEquals(1, only.getAdapter().getCount());
        only.performItemClick(null, 0, 0);
        assertEquals(2, ((Spinner) one.findViewById(R.id.sp_secondplan)).getAdapter().getCount());
        one.findViewById(R.id.btn_plan).performClick();
        ShadowLooper.idleMainLooper();
        // This time the amount handed back is 100.
        assertEquals("100", ((EditText) form.findViewById(R.id.et_amount)).getText().toString());
    }

    /**
     * Looks only at the direct children of the given group and fails with the missing id if none
     * matches.
     */
    private static String detail(ViewGroup details, int id) {
        for (int i = 0; i < details.getChildCount(); i++) {
            if (details.getChildAt(i).getId() == id) {
                return ((TextView) details.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no detail " + id);
    }

    private static void recharge(View form, String amount) {
        ((EditText) form.findViewById(R.id.et_phone)).setText("9876543210");
        ((EditText) form.findViewById(R.id.et_amount)).setText(amount);
        form.findViewById(R.id.bt_recharge).performClick();
    }

    @Test
    public void aRechargeNeedsTheUsersOperatorAndCircleAndEnoughBalanceAndIsDebited() {
        ActivityController<MainActivity> controller = start("device-recharge");
        View form = redeemForm(controller);
        recharge(form, "50");
        // Without an operator and circle, the recharge is refused before any debit.
        assertEquals("Please choose the operator and circle first", ShadowToast.getTextOfLatestToast());
        recharge(chooseAirtelDelhi(form), "50");
        assertEquals(controller.get().getString(R.string.coin_info_dialog_process_recharge_in_process), AppRun.rewardShown());
        // The debit happens asynchronously: 101 − 50 = 51.
        AppRun.until(() -> "\u20B9 51.0".equals(AppRun.balance(controller.get())));
        assertEquals(51f, account().coins(), 0.001f);

        // 500 is more than 51, so it is refused. Balance and screen stay at 51, and only the first
        // order exists.
        recharge(form, "500");
        AppRun.until(() -> "Sorry, more Rupeess are needed. Please earn some in Task panel.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(51f, account().coins(), 0.001f);
        assertEquals(1, account().orders().size());
        assertEquals("\u20B9 51.0", AppRun.balance(controller.get()));
    }

    private static String row(RecyclerView list, int id) {
        // Reads the given view of the first row only.
        return ((TextView) AppRun.row(list, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void myGiftsListsTheOrdersWithTheirStatusAndRefreshReloadsThem() throws Exception {
        ActivityController<MainActivity> controller = start("device-gifts");
        recharge(chooseAirtelDelhi(redeemForm(controller)), "20");
        AppRun.until(() -> account().orders().size() == 1);

        MyGiftsActivity gifts = Robolectric.buildActivity(MyGiftsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.rv_mainlist);
        AppRun.until(() -> list.getAdapter().getItemCount() == 1);
        // An order shows the phone number, then "+₹ " and the whole amount.
        assertEquals("9876543210 +\u20B9 20", row(list, R.id.tv_gift));
        assertEquals("Processing", row(list, R.id.tv_status));

        // A refused load stops the spinner, and a pull tries again.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) gifts.findViewById(R.id.srl_main);
        // Switches to the "refused" token so the next load fails, keeping the previous token to
        // put back before the retry.
        String token = AppRun.token("refused");
        AppRun.refresh(pull);
        // After the failed load, the spinner must stop and the pull must be enabled again.
        AppRun.until(() -> !pull.isRefreshing() && pull.isEnabled());
        AppRun.token(token);
        // Setting the backend order's status to 1 should show as "Success" after a pull.
        account().orders().get(0).addProperty("status", 1);
        AppRun.refresh(pull);
        AppRun.until(() -> "Success".equals(row(list, R.id.tv_status)));
    }
}
