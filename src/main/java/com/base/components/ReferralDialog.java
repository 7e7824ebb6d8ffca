/*
 * Shows a dialog where the user enters a referral code and submits it for a reward. onCreate
 * inflates the layout, binds the fields and sizes the window. OK reads the code, swaps the input
 * and buttons for a spinner, and sends the code through PinssibleGiftApi.onInvite. On success it
 * records the code as entered, posts update events, closes, and opens a CoinInfoDialog showing the
 * reward. On failure it restores the input and buttons and shows an error toast.
 */
package com.base.components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.config.AppConfig;
import com.base.event.CoinUpdateEvent;
import com.base.event.UserInfoUpdateEvent;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.LogEventManager;
import com.base.utils.MessageUtils;
import com.base.utils.ToastUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.request.ReferralInfo;
import com.tellevio.india.api.request.ReferralRequest;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ProgressView;

import org.greenrobot.eventbus.EventBus;

public class ReferralDialog extends Dialog {

    /**
     * Kept for the coin dialog opened after success and for the message shown on an empty code.
     * That message casts it to Activity, so the dialog must be built with an Activity.
     */
    private Context context;

    @Bind (R.id.bt_ok)
    Button btOk;

    @Bind (R.id.bt_no)
    Button btNo;

    @Bind (R.id.pb_loading)
    ProgressView pbLoading;

    @Bind (R.id.iv_halo)
    ImageView ivHalo;

    @Bind(R.id.ib_close)
    ImageButton ibClose;

    @Bind (R.id.et_inputcode)
    EditText etInputcode;

    private String inputCode;

    public ReferralDialog(Context context) {
        super(context, R.style.main_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_referralcode);

        // Binding needs the content view set first, since it looks the fields up there.
        ButterKnife.bind(this);

        setupView();
    }

    private void setupView() {
        // The hint shows the invite reward from the config held by AppUserInfo, which is the same
        // amount the coin dialog later shows.
        etInputcode.setHint("Input referral code +₹ " + AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward());
        // Width is 90% of AppConfig.screenWidth, so a width of 1000 px gives a 900 px dialog with
        // height fitting its content.
        int dialogW = (int) (AppConfig.screenWidth * 0.90);
        getWindow().setLayout(dialogW, WindowManager.LayoutParams.WRAP_CONTENT);
        etInputcode.requestFocus();
    }

    private void submitReferralCode(String code) {
        ReferralRequest request = new ReferralRequest();
        request.setAction("submit");
        request.setTaskInfo(new ReferralInfo("invite_bonus", code));
        PinssibleGiftApi.INSTANCE.onInvite(request, new ResponseCallback<ReferralRequest>() {
            @Override
            public void onSuccess(ReferralRequest data) {
                // Success sets the referral-code-entered flag and tells listeners that user info
                // and coins changed before this dialog closes.
                AppPrefs.markReferralCodeEntered();
                EventBus.getDefault().post(new UserInfoUpdateEvent());
                EventBus.getDefault().post(new CoinUpdateEvent());
                LogEventManager.INSTANCE.networkOnInviteCodeSuccess("networkOnInviteCodeSuccess");
                // The referral dialog closes before the coin dialog opens, and the coin dialog
                // uses the stored context rather than this dialog.
                ReferralDialog.this.dismiss();
                CoinInfoDialog d = new CoinInfoDialog(context);
                d.setAmount("+₹ " + AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward());
                d.show();
            }

            @Override
            public void onFailure(int code, Throwable error, String msg) {
                // Undoes the hiding done in onClick so the user can edit the code and try again.
                etInputcode.setVisibility(View.VISIBLE);
                btOk.setVisibility(View.VISIBLE);
                btNo.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.INVISIBLE);

                LogEventManager.INSTANCE.networkOnInviteCodeFailure("error : "+error+" statusCode : "+code+" content : "+msg);
                ToastUtils.showError(getContext(),code, msg);
            }
        });
    }

    @OnClick ({R.id.ib_close, R.id.bt_no, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
            // Close and No both just dismiss without sending anything.
            case R.id.bt_no:
                dismiss();
                break;
            case R.id.bt_ok:
                inputCode = etInputcode.getText().toString();

                // Empty input stops here with a message and leaves the form visible, so nothing is
                // sent.
                if (TextUtils.isEmpty(inputCode)) {
                    MessageUtils.showMessage((Activity) context, context.getString(R.string.dialog_referral_enter_inviation_code));
                    return;
                }
                // Hiding the input and buttons while the request runs blocks a second submit until
                // onFailure shows them again.
                etInputcode.setVisibility(View.INVISIBLE);
                btOk.setVisibility(View.INVISIBLE);
                btNo.setVisibility(View.INVISIBLE);
                pbLoading.setVisibility(View.VISIBLE);
                pbLoading.start();
                submitReferralCode(inputCode);
                break;
            default:
                break;
        }
    }
}
