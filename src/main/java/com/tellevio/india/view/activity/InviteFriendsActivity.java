/*
 * Shows the user's invite code and the reward per friend, then handles taps on the code and on
 * five share buttons. Every tap is logged first. A tap on the code copies it to the clipboard and
 * confirms with a message. A tap on a share button hands off to ShareUtils for that channel.
 */
package com.tellevio.india.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.base.utils.LogEventManager;
import com.base.utils.ShareUtils;
import com.base.utils.MessageUtils;
import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;

/**
 * The user's invite code and what each friend who enters it pays; the code is copied with a tap
 * or shared by SMS, e-mail, WhatsApp, Facebook or Instagram.
 */
public class InviteFriendsActivity extends BaseTitleActivity implements View.OnClickListener {
    private TextView inviteCode;
    private TextView reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriends);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // The title bar reads titleText in BaseTitleActivity.initViews, so it must be set here
        // before that runs.
        titleText = getString(R.string.task_Offerwall_Title_InviteFriends).trim();
    }

    @Override
    protected void findViews() {
        super.findViews();
        inviteCode = (TextView) findViewById(R.id.tv_invitecode);
        reward = (TextView) findViewById(R.id.tv_reward);
    }

    @Override
    protected void initViews() {
        super.initViews();
        inviteCode.setText(AppUserInfo.INSTANCE.getUserInfo().getInviteCode());
        // The reward amount comes from the config stored at login, shown in rupees.
        reward.setText("Get \u20B9 " + AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward()
                + " for each friend who enters your code");
        // One listener, this activity, serves the code view and all five share buttons; onClick
        // tells them apart by view id.
        for (int id : new int[]{R.id.tv_invitecode, R.id.bt_sms, R.id.bt_email, R.id.bt_whatsapp, R.id.bt_facebook, R.id.bt_instagram}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invitecode:
                // Copies the text on screen, which initViews set to the stored invite code.
                String code = inviteCode.getText().toString();
                LogEventManager.INSTANCE.copyInviteCode(code);
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite code", code));
                MessageUtils.showMessage(this, "Invite code copied");
                break;
            case R.id.bt_sms:
                LogEventManager.INSTANCE.inviteFriendsWith("sms");
                // Only SMS gets the app link passed in; the other share methods receive just the
                // activity.
                ShareUtils.shareBySms(this, ShareUtils.appUrl);
                break;
            case R.id.bt_email:
                LogEventManager.INSTANCE.inviteFriendsWith("email");
                ShareUtils.shareByEmail(this);
                break;
            case R.id.bt_whatsapp:
                LogEventManager.INSTANCE.inviteFriendsWith("whatsapp");
                ShareUtils.shareToWhatsApp(this);
                break;
            case R.id.bt_facebook:
                LogEventManager.INSTANCE.inviteFriendsWith("facebook");
                ShareUtils.shareToFacebook(this);
                break;
            case R.id.bt_instagram:
                LogEventManager.INSTANCE.inviteFriendsWith("instagram");
                ShareUtils.shareToInstagram(this);
                break;
        }
    }
}
