/*
 * Collects a phone number, checks it locally, and asks the server to send a verification code to
 * it. onCreate binds the views, then runs initDialog, findViews and initViews in that order.
 * Pressing verify rejects an empty number or one shorter than 10 characters; otherwise it joins
 * the country code, without "+", to the typed digits and passes the result to sendVerifyRequest.
 * On a status 200 reply the number is saved, VerifyCodeActivity is started with it under
 * "tel_number", and this screen closes.
 */
package com.tellevio.india.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;
import com.base.utils.FkLog;
import com.base.utils.LogEventManager;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.model.ErrorResponse;
import com.tellevio.india.api.request.PhoneRequest;
import com.tellevio.india.base.BaseTitleActivity;
import com.rey.material.widget.EditText;

public class TypePhoneActivity extends BaseTitleActivity {

    @Bind(R.id.activity_et_phonecode)
    EditText typePhone;
    @Bind(R.id.activity_verify_btn)
    Button verifyBtn;
    @Bind(R.id.activity_et_country_code) EditText activityEtCountryCode;
    /**
     * Full number sent to the server, country code digits followed by the typed number; it is
     * assigned only after validation passes.
     */
    private String phoneNumber;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_typephone);
        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initViews, which dereferences typePhone.
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected View getContentView() {
        return super.getContentView();
    }

    @Override protected void initDialog() {
        super.initDialog();
        titleText= getString(R.string.activity_typephone_title);
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @OnClick({R.id.activity_verify_btn, R.id.activity_et_phonecode}) public void onClick(View view) {

        switch (view.getId()){

            case R.id.activity_verify_btn:
                LogEventManager.INSTANCE.verifyBtnPhoneNumberVerify("verifyBtnPhoneNumberVerify");

                // Only the typed part is measured. For example, "98765" (5 characters) gets the
                // second message, while any 10 or more characters pass, with no upper bound or
                // digit check here.
                if (typePhone.getText().toString().equals("")){
                    MessageUtils.showMessage(TypePhoneActivity.this, getString(R.string.activity_typephone_toast_one));
                }else if (typePhone.getText().toString().length()<10){
                    MessageUtils.showMessage(TypePhoneActivity.this, getString(R.string.activity_typephone_toast_two));
                }else {
                    // This loading indicator is hidden in both the success and failure callbacks
                    // of sendVerifyRequest.
                    showLoading("Sending...");
                    // With "+91" in the country code field and "9876543210" typed, phoneNumber
                    // becomes "919876543210".
                    phoneNumber=activityEtCountryCode.getEditableText().toString().replace("+","")+
                            typePhone.getText().toString();
                    FkLog.debug("the tel is:" + phoneNumber);
                    sendVerifyRequest(phoneNumber);
                }

                break;
            // Tapping the number field only logs an analytics event; text entry is unaffected.
            case R.id.activity_et_phonecode:

                LogEventManager.INSTANCE.verifyEtEnterPhoneNumber("verifyEtEnterPhoneNumber");

                break;
        }
    }

    private void sendVerifyRequest(final String tel) {
        DeviceInfo.hideKeyboard(this, typePhone);
        PhoneRequest phoneRequest = new PhoneRequest();
        phoneRequest.setAction("request_verify");
        phoneRequest.setTelNumber(tel);
        PinssibleGiftApi.INSTANCE.onRequest(phoneRequest, new ResponseCallback<ErrorResponse>() {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                hideLoading();

                LogEventManager.INSTANCE.networkOnUserRequestValidationSuccess("networkOnUserRequestValidationSuccess");

                // A null body just hides the loading indicator; no message is shown and the screen
                // stays open.
                if (errorResponse != null) {
                    if (errorResponse.getStatus() == 200) {
                        // substring(2) drops the first two characters, so "919876543210" is stored
                        // as "9876543210", while the full number goes to the next screen in the
                        // bundle.
                        AppPrefs.setTelephoneNumber(tel.substring(2));
                        Intent intent = new Intent();
                        intent.setClass(TypePhoneActivity.this, VerifyCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tel_number", tel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing here removes this screen from the back stack, so going back
                        // from the code screen does not return to it.
                        finish();
                    } else {
                        MessageUtils.showMessage(TypePhoneActivity.this, errorResponse.getError());
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String rawResponse) {
                hideLoading();
                LogEventManager.INSTANCE.networkOnUserRequestValidationFailure("error : " + throwable+" statusCode : "+code+" content : "+rawResponse);

                // On failure the screen stays open with the typed number, so the user can press
                // verify again.
                ToastUtils.showError(TypePhoneActivity.this, code, rawResponse);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        typePhone.requestFocus();
    }
}
