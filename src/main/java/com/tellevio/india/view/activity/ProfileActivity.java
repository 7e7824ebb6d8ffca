/*
 * Shows the user's profile screen: the coin balance, the total recharged amount, a masked phone
 * number, and a set of entries that open other screens or dialogs. onCreate binds the views before
 * initViews reads and writes them. onClick switches on the tapped view's id, logs an event and
 * opens the matching activity or one of two option dialogs. onResume re-reads the stored phone
 * number each time the screen returns, so a number entered on TypePhoneActivity shows up and turns
 * off taps on the tip and the number.
 */
package com.tellevio.india.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.event.TextHolder;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DrawableUtils;
import com.base.utils.IntentUtils;
import com.base.utils.LogEventManager;
import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.rl_tips)
    RelativeLayout rlTips;
    @Bind(R.id.tv_contactus)
    TextView contactUs;
    @Bind(R.id.tv_mygifts)
    TextView myGifts;
    @Bind(R.id.tv_balance)
    TextView balance;
    @Bind(R.id.tv_faq)
    TextView faq;
    @Bind(R.id.tv_setting)
    TextView settings;
    @Bind(R.id.tv_connect)
    TextView connect;
    @Bind(R.id.tv_news)
    TextView news;
    @Bind(R.id.activity_profile_tv_current)
    TextView current;
    @Bind(R.id.activity_profile_tv_currentcoins)
    TextView currentCoins;
    @Bind(R.id.activity_profile_tv_redeemed)
    TextView redeemed;
    @Bind(R.id.activity_profile_tv_redeemed_number)
    TextView redeemedNumber;
    @Bind(R.id.tv_phonenumber)
    TextView phoneNumber;
    /**
     * Row order sets the which values in the contact dialog's switch: 0 opens the FAQ, 1 sends a
     * feedback email and 2 dismisses the dialog.
     */
    private String[] contactOptions = {"Can't Get Rupees", "Email Us", "Cancel"};
    /**
     * Row order matches the social dialog's cases: 0 is Twitter, 1 is Facebook and 2 is Instagram.
     */
    private String[] socialOptions = {"Follow us on Twitter", "Like us on Facebook", "Follow us on Instagram"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound before initViews, which writes the coin texts and may show the
        // connect entry.
        ButterKnife.bind(this);
        findViews();
        initDialog();
        initViews();
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.activity_profile_title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Posts the profile title string as a TextHolder to EventBus subscribers.
        EventBus.getDefault().post(new TextHolder(getString(R.string.profile_title)));
        // Both amounts come from AppUserInfo's cached user info and are shown with a rupee sign in
        // front.
        currentCoins.setText("₹ " + AppUserInfo.INSTANCE.getUserInfo().getCoins());
        redeemedNumber.setText("₹ " + AppUserInfo.INSTANCE.getUserInfo().getTotalRechargedCoins());
        // The connect entry is made visible only when all three social follow flags are set. Its
        // listener here is this activity itself, which replaces the debounced one set during
        // binding.
        if (AppPrefs.isFacebookFollowed() && AppPrefs.isInstagramFollowed() && AppPrefs.isTwitterFollowed()) {
            connect.setVisibility(View.VISIBLE);
            connect.setOnClickListener(this);
        }
    }

    @OnClick({R.id.rl_tips, R.id.tv_contactus, R.id.tv_mygifts, R.id.tv_balance, R.id.tv_faq, R.id.tv_setting, R.id.tv_news, R.id.tv_connect, R.id.tv_phonenumber
    })
    @Override
    public void onClick(View v) {
        // Each branch logs an event under a fixed name before acting; any id not listed falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.rl_tips:
                // Execution continues into the next case, so a tap on the tip both hides the tip
                // and logs and opens the phone entry screen.
                rlTips.setVisibility(View.INVISIBLE);
                // the tip leads on to entering the phone number
            case R.id.tv_phonenumber:
                LogEventManager.INSTANCE.typePhoneNumber("typePhoneNumber");
                Intent intentPhone = new Intent();
                intentPhone.setClass(ProfileActivity.this, TypePhoneActivity.class);
                startActivity(intentPhone);
                break;
            case R.id.tv_contactus:
                LogEventManager.INSTANCE.contactUs("profileContactUs");
                showContactDialog();
                break;
            // Each of these cases opens a screen by explicit class, with no extras.
            case R.id.tv_news:
                LogEventManager.INSTANCE.news("profileNews");
                Intent newsIntent = new Intent(ProfileActivity.this, NotificationActivitiy.class);
                startActivity(newsIntent);
                break;
            case R.id.tv_mygifts:
                LogEventManager.INSTANCE.myGifts("profileRecharged");
                Intent giftIntent = new Intent(ProfileActivity.this, MyGiftsActivity.class);
                startActivity(giftIntent);
                break;
            case R.id.tv_balance:
                LogEventManager.INSTANCE.balance("profileBalance");
                Intent balanceIntent = new Intent(ProfileActivity.this, BalanceDetailsActivity.class);
                startActivity(balanceIntent);
                break;
            case R.id.tv_faq:
                LogEventManager.INSTANCE.fAQ("profileFAQ");
                Intent faqIntent = new Intent(ProfileActivity.this, FAQActivity.class);
                startActivity(faqIntent);
                break;
            case R.id.tv_setting:
                LogEventManager.INSTANCE.setttings("profileSetttings");
                Intent setIntent = new Intent(ProfileActivity.this, SettingsActivity.class);
                startActivity(setIntent);
                break;
            case R.id.tv_connect:
                LogEventManager.INSTANCE.connect("profileConnect");
                showSocialDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Lists contactOptions in a dialog. Each option becomes a one-entry map under "name", and
     * SimpleAdapter writes that entry into contactus_tv of the contactus row layout.
     */
    private void showContactDialog() {
        AlertDialog.Builder contactBuilder = new AlertDialog.Builder(this);
        contactBuilder.setTitle(getString(R.string.fragment_profile_createdialog));
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 0; i < contactOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", contactOptions[i]);
            items.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this,
                items,
                R.layout.contactus,
                new String[]{"name"},
                new int[]{R.id.contactus_tv});
        contactBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index in contactOptions; the Cancel row only dismisses
                // the dialog.
                switch (which) {
                    case 0:
                        LogEventManager.INSTANCE.cannotGetCoins("ConnectWithUsCannotGetCoins");
                        Intent notGetCoins = new Intent(ProfileActivity.this, FAQActivity.class);
                        startActivity(notGetCoins);
                        break;
                    case 1:
                        LogEventManager.INSTANCE.emailUs("ConnectWithUsEmailUs");
                        IntentUtils.sendFeedbackEmail(ProfileActivity.this);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        contactBuilder.create();
        contactBuilder.show();
    }

    /**
     * Builds the same kind of list dialog as showContactDialog, but over socialOptions and with a
     * different title.
     */
    private void showSocialDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ProfileActivity.this.getString(R.string.fragment_profile_settitle));
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 0; i < socialOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", socialOptions[i]);
            items.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this,
                items,
                R.layout.contactus,
                new String[]{"name"},
                new int[]{R.id.contactus_tv});
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Twitter and Facebook are opened with two string resources each, and
                        // Instagram with one; the target profiles come from those resources.
                        IntentUtils.openTwitterProfile(
                                ProfileActivity.this,
                                ProfileActivity.this.getString(R.string.activity_main_onevent_dofollowus_social_zero_method_two),
                                ProfileActivity.this.getString(R.string.activity_main_onevent_dofollowus_social_zero_method_three)
                        );
                        break;
                    case 1:
                        IntentUtils.openFacebookProfile(
                                ProfileActivity.this,
                                ProfileActivity.this.getString(R.string.activity_main_onevent_dofollowus_social_one_method_two),
                                ProfileActivity.this.getString(R.string.activity_main_onevent_dofollowus_social_one_method_three)
                        );
                        break;
                    case 2:
                        IntentUtils.openInstagramProfile(
                                ProfileActivity.this,
                                ProfileActivity.this.getString(R.string.activity_main_onevent_dofollowus_social_two_method_two)
                        );
                        break;
                }
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on creation, so it reflects a number saved
        // elsewhere in the meantime.
        String userphone = AppUserInfo.INSTANCE.getUserInfo().getTelNumber();
        if (!TextUtils.isEmpty(userphone)) {
            // show only part of the number, masking the rest
            String phone = userphone.substring(2, 6);
            phoneNumber.setText("+91 " + phone + "******");
            // The user icon goes on the left and a checked mark on the right; the top and bottom
            // are left empty.
            phoneNumber.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(this, R.mipmap.user), null, DrawableUtils.getDrawable(this, R.mipmap.checked), null);
            rlTips.setVisibility(View.INVISIBLE);
            // With a number on file, taps on the tip and on the number are switched off by
            // removing their listeners.
            rlTips.setOnClickListener(null);
            phoneNumber.setOnClickListener(null);
        } else {
            // Without a number, the tip is shown and both views send taps straight to onClick,
            // which leads to TypePhoneActivity.
            rlTips.setVisibility(View.VISIBLE);
            rlTips.setOnClickListener(this);
            phoneNumber.setOnClickListener(this);
        }
    }
}
