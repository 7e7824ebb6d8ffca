/*
 * Takes the code the user received and checks it with the server for the number passed in by
 * TypePhoneActivity. initDialog reads "tel_number" from the intent, starts a 240-second countdown
 * that later enables resend, and sets the title. Submitting a non-empty code calls
 * submitVerifyCode. A status 200 reply stores the number on AppUserInfo, posts a TitleHolder event
 * on the default EventBus, and closes the screen. Resend does not call the server; it returns to
 * TypePhoneActivity, which requests a new code.
 */
package com.tellevio.india.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.event.TitleHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;
import com.base.utils.LogEventManager;
import com.base.utils.ResourceUtils;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.model.StatusResponse;
import com.tellevio.india.api.request.CodeRequest;
import com.tellevio.india.base.BaseTitleActivity;
import com.rey.material.widget.EditText;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeActivity extends BaseTitleActivity {


    @Bind(R.id.activity_submit_btn) Button submitBtn;
    @Bind(R.id.activity_verify_code1) EditText etNum;
    @Bind(R.id.activtiy_verifycode_tv) TextView resendTv;
    @Bind(R.id.activity_tv_countdowntimer) TextView countdowntimerTv;
    /**
     * Full number with country code as received from the previous screen; it stays null when the
     * intent carries no extras.
     */
    private String telNumber;
    /**
     * Kept as a field so onDestroy can cancel it; otherwise its callbacks could keep updating
     * views after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifycode);
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override protected void initDialog() {
        super.initDialog();
         // Resend starts disabled, and only the timer's onFinish enables it.
         resendTv. setEnabled(false);
        Intent intent=getIntent();
        if(intent!=null){
           if(intent.getExtras()!=null){
               Bundle bundle=intent.getExtras();
               telNumber=bundle.getString("tel_number");
           }
        }
        // The timer runs 240 s and ticks every 1 s, so the label counts down from 239 (or 240) to
        // 1 whole seconds, and resend then becomes enabled. It is cancelled when the screen is
        // destroyed.
        countDownTimer = new CountDownTimer(240000, 1000) {

            @Override public void onTick(long millisUntilFinished) {
                countdowntimerTv.setText("Residual time : "+millisUntilFinished/1000);
            }

            @Override public void onFinish() {
                countdowntimerTv.setText("");
                // The colour change and the enabling together make resend look active and accept
                // clicks only after the countdown ends.
                resendTv.setTextColor(ResourceUtils.getColor(VerifyCodeActivity.this, R.color.balance_add));

                resendTv.setEnabled(true);
            }
        }.start();
        titleText=getString(R.string.activity_verify_title);
    }

    @OnClick({R.id.activity_submit_btn, R.id.activity_verify_code1, R.id.activtiy_verifycode_tv,R.id.activity_tv_countdowntimer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_submit_btn:
                LogEventManager.INSTANCE.verifyCodeSubmit("verifyCodeSubmit");

                // Loading is shown before the empty check, so the empty branch must hide it again;
                // each path that shows it also hides it.
                showLoading("Verifying...");
                String code = etNum.getText().toString();
                if(!code.isEmpty()){
                    submitVerifyCode(code);
                }else{
                    hideLoading();
                    MessageUtils.showMessage(this,"Please input code!");
                }
                break;
            case R.id.activity_verify_code1:
                LogEventManager.INSTANCE.verifyCodeEnterCode("verifyCodeEnterCode");
                break;
            // Resend restarts the flow: it opens a fresh TypePhoneActivity and finishes this one,
            // so the number is entered again and a new code is requested from there.
            case R.id.activtiy_verifycode_tv:
                LogEventManager.INSTANCE.verifyCodeResend("verifyCodeResend");

                MessageUtils.showMessage(VerifyCodeActivity.this,getString(R.string.activity_verify_try_again_toast));
                Intent intent = new Intent();
                intent.setClass(VerifyCodeActivity.this, TypePhoneActivity.class);
                startActivity(intent);
                finish();
                break;
            // Listed so that a tap on the countdown label is consumed without any action.
            case R.id.activity_tv_countdowntimer:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is always assigned in initDialog during onCreate, so it is non-null by
        // the time onDestroy runs.
        countDownTimer.cancel();
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        etNum.requestFocus();
    }

    @Override
    protected View getContentView() {
        return super.getContentView();
    }

    private void submitVerifyCode(String code) {
        DeviceInfo.hideKeyboard(this, etNum);
        CodeRequest codeRequest = new CodeRequest();
        codeRequest.setAction("confirm_verify");
        codeRequest.setCode(code);
        // The request carries only the action and the code; telNumber is not sent with it.
        PinssibleGiftApi.INSTANCE.onCheck(codeRequest, new ResponseCallback<StatusResponse>() {
            @Override
            public void onSuccess(StatusResponse errorResponse) {
                hideLoading();
                LogEventManager.INSTANCE.networkOnUserSMSVerificationCodeVerificationSuccess("networkOnUserSMSVerificationCodeVerificationSuccess");

                if (errorResponse != null) {
                    // hideLoading was already called at the top of onSuccess, so this second call
                    // changes nothing visible.
                    if (errorResponse.getStatus() == 200) {
                        hideLoading();
                        AppUserInfo.INSTANCE.setTelNumber(telNumber);
                        MessageUtils.showMessage(VerifyCodeActivity.this, getString(R.string.activity_verify_success_toast));
                        // The event carries the number saved by TypePhoneActivity without its
                        // first two characters, while AppUserInfo receives the full telNumber.
                        EventBus.getDefault().post(new TitleHolder(AppPrefs.getTelephoneNumber()));
                        finish();
                    } else {
                        MessageUtils.showMessage(VerifyCodeActivity.this, errorResponse.getError());
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String rawResponse) {
                LogEventManager.INSTANCE.networkOnUserSMSVerificationCodeVerificationFailure("error : " + throwable+" statusCode : "+code+" content : "+rawResponse);

                ToastUtils.showError(VerifyCodeActivity.this, code, rawResponse);
                hideLoading();
                // A failed request shows the error and then closes this screen, so the user lands
                // on whatever screen is below rather than back at code entry.
                finish();
            }
        });
    }
}
