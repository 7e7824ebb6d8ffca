/*
 * Shows a settings screen with one switch that turns push notifications on or off and keeps the
 * stored preference in step with it. The switch starts from the stored value. Turning it on
 * enables push at once, while turning it off asks for confirmation in a dialog. Answering NO flips
 * the switch back on, and the suppressNextCheck flag makes that flip skip the enable path. Page
 * start and end are reported to MobclickAgent in onResume and onPause.
 */
package com.tellevio.india.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.push.PushManager;
import com.base.utils.AppPrefs;
import com.base.utils.LogEventManager;
import com.base.utils.MessageUtils;
import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;
import com.rey.material.widget.Switch;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends BaseTitleActivity {

    @Bind(R.id.switchView)
    Switch aSwitch;
    // Set when the switch is flipped back from the dialog, so that change does not re-enable push
    private boolean suppressNextCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.setttings);

    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The stored value is applied before the listener is attached, so restoring it neither
        // enables push nor opens the dialog.
        aSwitch.setChecked(AppPrefs.isPushEnabled());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        aSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(Switch view, boolean checked) {
                // The preference follows every change. It is written as off before the user
                // answers the dialog, and written again as on when NO flips the switch back.
                AppPrefs.setPushEnabled(checked);
                if (checked) {
                    // Example: the user turns the switch off and taps NO. The flag is set and the
                    // switch goes back on, so this branch only clears the flag. It does not enable
                    // push or show the message again.
                    if (suppressNextCheck) {
                        suppressNextCheck = false;
                    } else {
                        PushManager.enable();
                        LogEventManager.INSTANCE.profileSettingsDailyRewardsReminderOn(
                                "profileSettingsDailyRewardsReminderOn");
                        MessageUtils.showMessage(SettingsActivity.this, getString(R.string.activity_setting_ischecked));
                    }
                } else {
                    showUncheckDialog();
                }
            }

        });
    }

    /**
     * The dialog is not cancelable, so it stays until the user picks YES or NO.
     */
    private void showUncheckDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.activity_setting_notchecked))
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PushManager.disable();
                        LogEventManager.INSTANCE.profileSettingsDailyRewardsReminderOff(
                                "profileSettingsDailyRewardsReminderOff");

                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before the flip so the listener sees it when it handles
                        // the resulting change.
                        suppressNextCheck = true;
                        // The switch is off when this runs, so negating it turns it back on.
                        aSwitch.setChecked(!aSwitch.isChecked());
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingsActivity");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingsActivity");
        MobclickAgent.onPause(this);
    }
}
