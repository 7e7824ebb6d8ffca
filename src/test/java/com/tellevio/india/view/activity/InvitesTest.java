/*
 * Robolectric tests for entering a referral code, the invite campaign dialog, and the invite
 * screen. They run against the backend in TestGiftApplication. config is that backend's shared
 * config object, so a value one test changes stays changed for later tests unless restoreConfig
 * resets it after each one. enter only fills and submits the code. submit also waits until the
 * given toast appears, which suits answers that come back asynchronously.
 */
package com.tellevio.india.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.base.components.ReferralDialog;
import com.base.components.ShareActivityDialog;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.google.gson.JsonObject;
import com.rey.material.widget.EditText;
import com.tellevio.backend.Account;
import com.tellevio.india.AppRun;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.adapter.MultiTypeViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The referral code, the invite campaign, and the invite screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InvitesTest {
    /**
     * Shared with the backend, so the addProperty calls below change the invite rewards the app is
     * given from then on.
     */
    private final JsonObject config = TestGiftApplication.backend.accounts().config();

    @After
    public void restoreConfig() {
        // Resets the one-time invite bonus to 10 and its limit to 5, the values the campaign test
        // expects to see.
        config.addProperty("reward_of_invite_other_one_time_bonus", 10);
        config.addProperty("reward_of_invite_other_one_time_bonus_limit", 5);
    }

    private static Account me() {
        return TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId());
    }

    private static void enter(ReferralDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_inputcode)).setText(code);
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.bt_ok).performClick();
    }

    private static void submit(ReferralDialog dialog, String code, String expectedToast) {
        enter(dialog, code);
        AppRun.until(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReferralCodeOfAnotherUserPaysBothOnceAndTheRowStaysAwayAfterAReinstall() throws Exception {
        // Two other accounts are made: inviter, whose code is used successfully, and invitee, who
        // is turned into someone invited by the current user. inviterCoins keeps the inviter's
        // balance from before.
        Account inviter = TestGiftApplication.backend.accounts().signUp("inviter-of-referral");
        Account invitee = TestGiftApplication.backend.accounts().signUp("invitee-of-referral");
        float inviterCoins = inviter.coins();
        MainActivity main = AppRun.main("device-referral");
        MultiTypeViewHolder row = AppRun.offersRow(main, 3);
        assertEquals(main.getString(R.string.adapter_offer_referral_code), row.title.getText().toString());
        row.openButton.performClick();
        ReferralDialog dialog = (ReferralDialog) ShadowDialog.getLatestDialog();

        // An empty code is rejected at once with a toast, so no waiting is needed.
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("Please enter an invitation code", ShadowToast.getTextOfLatestToast());
        submit(dialog, me().inviteCode(), "Can not use referral code of your own.");
        submit(dialog, "NOSUCHCODE", "Sorry, invitation not exist or not have corresponding user.");
        // The invitee's private inviter field is set by reflection to the current user's account,
        // so the invitee counts as a friend this user invited and their code must be refused.
        Field invitedBy = Account.class.getDeclaredField("inviter");
        invitedBy.setAccessible(true);
        invitedBy.set(invitee, me());
        submit(dialog, invitee.inviteCode(), "Can not use your friend's referral code.");
        // None of the refused codes paid anything, so the balance is still the sign-up 1.
        assertEquals(1f, me().coins(), 0.001f);

        enter(dialog, inviter.inviteCode());
        // A valid code pays this user 5, making 6, and pays the inviter the one-time bonus of 10
        // from config.
        assertEquals("+\u20B9 5", AppRun.rewardShown());
        assertEquals(6f, me().coins(), 0.001f);
        assertEquals(inviterCoins + 10, inviter.coins(), 0.001f);
        AppRun.until(() -> "\u20B9 6.0".equals(AppRun.balance(main)));
        assertTrue(AppPrefs.isReferralCodeEntered());
        // Once a code is accepted, row 3 of the offers list is no longer the referral row.
        assertTrue(!main.getString(R.string.adapter_offer_referral_code).equals(AppRun.offersRow(main, 3).title.getText().toString()));

        ReferralDialog again = new ReferralDialog(main);
        again.show();
        // A second valid code, from a fresh account, is refused because this user has already been
        // paid for the task, and the balance stays at 6.
        submit(again, TestGiftApplication.backend.accounts().signUp("second-inviter").inviteCode(), "You have got Rupees from this task before.");
        assertEquals(6f, me().coins(), 0.001f);

        AppRun.reinstall();
        MainActivity reinstalled = AppRun.main("device-referral");
        assertTrue(!main.getString(R.string.adapter_offer_referral_code).equals(AppRun.offersRow(reinstalled, 3).title.getText().toString()));

        // The inviter's one-time bonuses are used up: a later friend still earns him the invite reward.
        config.addProperty("reward_of_invite_other_one_time_bonus_limit", 1);
        AppRun.reinstall();
        ReferralDialog late = new ReferralDialog(AppRun.main("device-referral-late"));
        late.show();
        enter(late, inviter.inviteCode());
        assertEquals("+\u20B9 5", AppRun.rewardShown());
        assertEquals(inviterCoins + 15, inviter.coins(), 0.001f);
    }

    @Test
    public void theInviteCampaignDialogShowsWhileABonusIsOfferedAndOtherwiseTheCardOpensTheInviteScreen() {
        Intent next = AppRun.launch("device-campaign");
        // The video-guide flag is set after launch and before MainActivity is built, so it is
        // already in place when the screen sets up.
        AppPrefs.setVideoGuideShown(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ShareActivityDialog);
        Dialog campaign = ShadowDialog.getLatestDialog();
        // The tips show the config values: a bonus of 10 and 5 invites left.
        assertEquals("To get \u20B9 10 now!", ((TextView) campaign.findViewById(R.id.tv_tip1)).getText().toString());
        assertEquals("You can still invite 5 today", ((TextView) campaign.findViewById(R.id.tv_tip2)).getText().toString());
        campaign.findViewById(R.id.bt_ok).performClick();
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first MainActivity is unregistered from EventBus so it gets no events posted while
        // the second screen runs.
        EventBus.getDefault().unregister(main);
        // With the one-time bonus at 0 no campaign dialog appears. Tapping the second card of row
        // 1 opens the invite screen instead, and the start is awaited because it may happen
        // asynchronously.
        config.addProperty("reward_of_invite_other_one_time_bonus", 0);
        Intent second = AppRun.launch("device-no-campaign");
        AppPrefs.setVideoGuideShown(true);
        MainActivity other = Robolectric.buildActivity(MainActivity.class, second).setup().get();
        ShadowLooper.idleMainLooper();
        AppRun.offersRow(other, 1).mainCard2.performClick();
        AppRun.until(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInviteScreenShowsTheCodeAndHandsItToEachShare() {
        AppRun.launch("device-invite-screen");
        String code = me().inviteCode();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals(code, ((TextView) invite.findViewById(R.id.tv_invitecode)).getText().toString());
        // The reward line shows the 5 an invited friend's code earns.
        assertEquals("Get \u20B9 5 for each friend who enters your code", ((TextView) invite.findViewById(R.id.tv_reward)).getText().toString());

        invite.findViewById(R.id.bt_sms).performClick();
        assertTrue(shadowOf(invite).getNextStartedActivity().getStringExtra("sms_body").contains(code));
        invite.findViewById(R.id.bt_email).performClick();
        assertTrue(shadowOf(invite).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains(code));
        invite.findViewById(R.id.bt_whatsapp).performClick();
        // No WhatsApp app is present in the test environment, so the button toasts instead of
        // starting an intent.
        assertEquals("WhatsApp is not installed on this phone", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.tv_invitecode).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code copies it as the first item of the clipboard's primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
