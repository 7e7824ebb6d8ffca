/*
 * Shows a dialog that tells the user the reward for inviting friends and how many invites remain
 * today, and sends them to InviteFriendsActivity. Callers set the amount and the count through the
 * setters, then show the dialog. onCreate builds both tip lines from those values and sizes the
 * window.
 */
package com.base.components;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.config.AppConfig;
import com.base.utils.ResourceUtils;
import com.tellevio.india.R;
import com.tellevio.india.view.activity.InviteFriendsActivity;

public class ShareActivityDialog extends Dialog {
    @Bind (R.id.ib_close)
    ImageButton ibClose;

    @Bind (R.id.tv_tip1)
    TextView tvTip1;

    @Bind (R.id.tv_tip2)
    TextView tvTip2;

    @Bind (R.id.bt_ok)
    Button btOk;

    /**
     * Both values are read only when onCreate runs, so the setters must be called before the
     * dialog is first shown. Later calls don't change the text, and an unset value shows 0.
     */
    private int rewardAmount;
    private int remainingInvites;

    public ShareActivityDialog(Context context) {
        super(context, R.style.main_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shareactivity);
        ButterKnife.bind(this);

        setupTips();
    }

    private void setupTips() {
        // With rewardAmount 50 the first line reads "To get ₹ 50 now!", with only "₹ 50" drawn in
        // the rupee colour.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("To get ");
        SpannableString amountText = new SpannableString("₹ " + rewardAmount);
        amountText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), R.color.dialog_share_rupee)), 0, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(amountText);
        spannable.append(" now!");
        tvTip1.setText(spannable);
        // With remainingInvites 3 this reads "You can still invite 3 today".
        tvTip2.setText("You can still invite " + remainingInvites +" today");

        // Same sizing rule as the referral dialog: 90% of AppConfig.screenWidth wide, height wraps
        // content.
        int dialogW = (int) (AppConfig.screenWidth * 0.90);
        getWindow().setLayout(dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick ({R.id.ib_close, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.bt_ok:
                // OK opens the invite screen from the dialog's context and then closes the dialog.
                Intent intent = new Intent(getContext(), InviteFriendsActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRemainingInvites(int remainingInvites) {
        this.remainingInvites = remainingInvites;
    }
}
