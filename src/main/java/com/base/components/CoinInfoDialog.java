/*
 * A popup announcing a coin result, whose content depends on a CoinType chosen before it is shown.
 * The caller creates it, calls setAmount and setCoinType, then shows it. onCreate inflates the
 * layout, lets ButterKnife fill the annotated fields and runs updateViews once, so setter calls
 * made later do not change what is displayed. Clicks on the verify, close and share views all
 * arrive at onClick, which acts according to the same coinType.
 */
package com.base.components;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.config.AppConfig;
import com.base.event.CoinSoundEvent;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DrawableUtils;
import com.base.utils.LogEventManager;
import com.base.utils.ResourceUtils;
import com.base.utils.ShareUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.bean.CoinType;
import com.tellevio.india.view.activity.TypePhoneActivity;

public class CoinInfoDialog extends Dialog {
    /**
     * Text for tvAmount in the Rewards, WatchVideo and fallback branches; Recharged and Processing
     * ignore it and show fixed strings.
     */
    private String amount;
    /**
     * Defaults to Rewards, so a caller that never sets a type gets the rewards layout and posts a
     * CoinSoundEvent.
     */
    private CoinType coinType = CoinType.Rewards;
    @Bind(R.id.iv_divider) ImageView ivDivider;
    @Bind(R.id.ll_share) LinearLayout llShare;
    @Bind(R.id.tv_amount) TextView tvAmount;
    @Bind(R.id.iv_halo) ImageView ivHalo;
    @Bind(R.id.ib_close) ImageButton ibClose;
    @Bind(R.id.tv_verify) TextView tvVerify;
    @Bind(R.id.tv_whatsapp) TextView tvWhatsapp;
    @Bind(R.id.tv_facebook) TextView tvFacebook;
    @Bind(R.id.tv_instagram) TextView tvInstagram;
    @Bind(R.id.iv_type) ImageView ivType;
    /**
     * Kept for string lookups, starting TypePhoneActivity and the share calls.
     */
    private Context context;

    public CoinInfoDialog(Context context) {
        super(context, R.style.main_dialog);
        this.context = context;
    }

    /**
     * setContentView must come before ButterKnife.bind, which must come before updateViews, since
     * updateViews writes to the bound fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_biginfo);
        ButterKnife.bind(this);
        updateViews();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    private void updateViews() {
        // Width is 90% of AppConfig.screenWidth, for example 1080 gives 972 px; height wraps the
        // content.
        this.getWindow().setLayout((int) (AppConfig.screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only one branch runs; views it does not touch keep the state given in dialog_biginfo,
        // for example ivType keeps the layout's image in the fallback branch.
        if (coinType == CoinType.Recharged) {
            ivType.setImageResource(R.mipmap.share_reward);
            tvAmount.setText(context.getString(R.string.coin_info_dialog_recharged_success));
            DrawableUtils.setTextDrawable(tvVerify, null);
            tvVerify.setTextColor(ResourceUtils.getColor(getContext(), R.color.activity_textcolor));
            tvVerify.setText(context.getString(R.string.coin_info_dialog_recharged_arrive));
            // rotate halo
            Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.view_rotate);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            ivHalo.startAnimation(rotateAnimation);
        } else if (coinType == CoinType.Processing) {
            ivType.setImageResource(R.mipmap.recharge_in_process);
            tvAmount.setText(context.getString(R.string.coin_info_dialog_process_recharge_in_process));
            DrawableUtils.setTextDrawable(tvVerify, null);
            tvVerify.setTextColor(OfferwallConfig.statusBarColor);
            tvVerify.setText(context.getString(R.string.coin_info_dialog_process_recharge_in_process_arrive));
            // Processing is the only branch that shows the share row and hides the divider; the
            // others leave both as the layout sets them.
            ivDivider.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
        } else if (coinType == CoinType.Rewards) {
            tvAmount.setText(amount);
            ivType.setImageResource(R.mipmap.money);
            // A non-empty stored phone number hides the verify prompt; otherwise it asks the user
            // to verify, and a click on it opens TypePhoneActivity.
            if (!TextUtils.isEmpty(AppUserInfo.INSTANCE.getUserInfo().getTelNumber())) {
                tvVerify.setVisibility(View.GONE);
            } else {
                tvVerify.setText(context.getString(R.string.coin_info_dialog_process_verify_number));
            }

            // Posted each time this branch runs, so every newly created Rewards dialog triggers
            // one CoinSoundEvent for subscribers on the default bus.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CoinSoundEvent());
        } else if (coinType == CoinType.WatchVideo) {
            tvAmount.setText(amount);
            DrawableUtils.setTextDrawable(tvVerify, null);
            ivType.setImageResource(R.mipmap.money);
            tvVerify.setTextColor(OfferwallConfig.statusBarColor);
            tvVerify.setText(context.getString(R.string.coin_info_dialog_process_faq));
        } else {
            tvAmount.setText(amount);
        }
    }

    /**
     * Must be called before the dialog is first shown for the value to appear.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoinType(CoinType coinType) {
        this.coinType = coinType;
    }

    @OnClick({ R.id.tv_verify, R.id.ib_close, R.id.tv_whatsapp, R.id.tv_facebook, R.id.tv_instagram })
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a Rewards dialog reacts to the verify view; for other types the click does
            // nothing and the dialog stays open.
            case R.id.tv_verify:
                if (coinType == CoinType.Rewards) {
                    Intent intent = new Intent();
                    intent.setClass(context, TypePhoneActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tv_whatsapp:
                // For Recharged and Processing the share is logged and, if the app is present, the
                // current time in milliseconds is stored; the share call below runs for every
                // type.
                if (coinType == CoinType.Recharged || coinType == CoinType.Processing) {
                    LogEventManager.INSTANCE.rechangeSuccessShareToWhatsApp("rechangeSuccessShareToWhatsApp");
                    if (ShareUtils.hasWhatsApp(context)) {
                        AppPrefs.setRechargeSuccessWhatsapp(System.currentTimeMillis());
                    }
                }
                ShareUtils.shareToWhatsApp(context);
                break;
            case R.id.tv_facebook:
                if (coinType == CoinType.Recharged || coinType == CoinType.Processing) {
                    LogEventManager.INSTANCE.rechangeSuccessShareToFacebook("rechangeSuccessShareToFacebook");
                    if (ShareUtils.hasFacebook(context)) {
                        AppPrefs.setRechargeSuccessFacebook(System.currentTimeMillis());
                    }
                }
                ShareUtils.shareToFacebook(context);
                break;
            case R.id.tv_instagram:
                if (coinType == CoinType.Recharged || coinType == CoinType.Processing) {
                    LogEventManager.INSTANCE.rechangeSuccessShareToInstagram("rechangeSuccessShareToInstagram");
                    if (ShareUtils.hasInstagram(context)) {
                        AppPrefs.setRechargeSuccessIns(System.currentTimeMillis());
                    }
                }
                ShareUtils.shareToInstagram(context);
                break;
            default:
                break;
        }
    }
}
