/*
 * Popup that describes one offer and launches it. The caller passes the offer through setOffer
 * before showing; updateViews then fills the title, disclaimer and picture. For S2S offer types
 * the reward button stays hidden behind a spinner while trackS2SImpression reports an impression
 * and, if the server returns one, fetches a tracking URL; every outcome ends in showReward. The
 * transaction id from that impression is appended to the offer link when the user taps the reward
 * button.
 */
package com.base.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.config.AppConfig;
import com.base.event.OffersHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.BitmapUtils;
import com.base.utils.FkLog;
import com.base.utils.IntentUtils;
import com.base.utils.LogEventManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tellevio.india.R;
import com.tellevio.india.api.model.ImpressionResponse;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.bean.TaskType;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.ProgressView;

import org.apache.http.Header;

public class OfferInformationDialog extends Dialog {
    /**
     * Must be set before the dialog is first shown, since updateViews and onClick dereference it
     * without a null check.
     */
    private OffersBean offer;
    /**
     * Filled only by a successful impression response; stays null for non-S2S offers or when the
     * impression fails.
     */
    private String transactionId;
    @Bind(R.id.iv_halo) ImageView ivHalo;
    @Bind(R.id.ib_close) ImageButton ibClose;
    @Bind(R.id.tv_verify) TextView tvVerify;
    @Bind(R.id.showoffer_information) TextView information;
    @Bind(R.id.showoffer_name) TextView name;
    @Bind(R.id.iv_type) SimpleDraweeView ivType;
    @Bind(R.id.pb_loading) ProgressView pbLoading;
    private Context context;

    public OfferInformationDialog(Context context) {
        super(context, R.style.main_dialog);
        this.context = context;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offerinformation);
        ButterKnife.bind(this);
        updateViews();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    private void updateViews() {
        this.getWindow().setLayout((int) (AppConfig.screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        name.setText(offer.getTitle());
        information.setText(offer.getDisclaimer());
        BitmapUtils.loadImage(ivType, offer.getPicUrl());

        // While the spinner shows, tvVerify is INVISIBLE rather than GONE, so it keeps its space
        // and the layout does not shift when showReward reveals it.
        if (offer.getTaskType() == TaskType.S2S_INCENTIVE || offer.getTaskType() == TaskType.S2S_CLICK) {
            pbLoading.setVisibility(View.VISIBLE);
            tvVerify.setVisibility(View.INVISIBLE);
            pbLoading.start();
            // The button shows once the impression call and its tracking URL have answered,
            // whether or not they succeeded.
            trackS2SImpression();
        } else {
            // Other task types need no impression, so the reward shows at once with the same text
            // showReward builds.
            pbLoading.setVisibility(View.INVISIBLE);
            tvVerify.setVisibility(View.VISIBLE);
            tvVerify.setText("+\u20b9 " + offer.getTotalReward());
        }

        FkLog.debug("OfferPackageName:" + offer.getPackageName());
    }

    public void setOffer(OffersBean info) {
        this.offer = info;
    }

    @OnClick({ R.id.tv_verify, R.id.ib_close }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // attach the impression's transaction id to the offer link once, after its own query
                if (!offer.getLink().contains("transactionId=")) {
                    // A link ending p?a=1 with id T becomes p?a=1&transactionId=T, and a link with
                    // no ? gets ?transactionId=T appended. An empty id adds nothing, so the
                    // contains check runs again on a later click.
                    offer.setLink(offer.getLink() + (!TextUtils.isEmpty(transactionId) ? (offer.getLink().contains("?") ? "&" : "?") + "transactionId=" + transactionId : ""));
                }
                IntentUtils.openOfferActivity(context, offer);
                // Only Direct offers are posted as an OffersHolder event, after the offer screen
                // has been asked to open.
                if (offer.getTaskType() == TaskType.Direct) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OffersHolder(offer));
                }

                dismiss();
                break;
            case R.id.ib_close:
                // Closing logs the offer title; tapping the reward button dismisses without this
                // log.
                LogEventManager.INSTANCE.closeOffer(offer.getTitle());
                dismiss();
                break;
            default:
                break;
        }
    }

    private void trackS2SImpression() {
        // The reward is sent as its string form together with the offer's show link and app id;
        // results come back through the callback below.
        PinssibleGiftApi.INSTANCE.impressionS2SOffers(String.valueOf(offer.getTotalReward()), offer.getShowLink(), offer.getAppId(),
            new ResponseCallback<ImpressionResponse>() {
                @Override public void onSuccess(ImpressionResponse result) {
                    // Stored first, so it is ready when the user taps the button that becomes
                    // visible next.
                    transactionId = result.getData().getTransactionId();
                    if (!TextUtils.isEmpty(result.getData().getImpressionUrl())) {
                        requestUrl(result.getData().getImpressionUrl());
                    } else {
                        showReward();
                    }
                }

                // A failed impression still lets the user go on, without a transaction id.
                @Override public void onFailure(int code, Throwable throwable, String message) {
                    showReward();
                }
            });
    }

    private void requestUrl(final String url) {
        AsyncHttpClient client = new AsyncHttpClient();
        // 20000 ms is a 20 second limit for the tracking request; the response body is decoded as
        // UTF-8 and only logged.
        client.setTimeout(20000);
        client.get(url, null, new TextHttpResponseHandler("utf-8") {
            @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    FkLog.verbose("Get " + url + " succeeded: " + responseString);
                    // Any success reveals the button.
                    showReward();
                } catch (JsonSyntaxException e) {
                    FkLog.debug(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                FkLog.verbose("Get " + url + " failed: " + responseString);
                // The tracking call failing does not keep the user from the offer.
                showReward();
            }
        });
    }

    /** The spinner stops and the reward button shows, whatever the impression calls gave. */
    private void showReward() {
        pbLoading.stop();
        pbLoading.setVisibility(View.INVISIBLE);
        tvVerify.setVisibility(View.VISIBLE);
        tvVerify.setText("+\u20b9 " + offer.getTotalReward());
    }
}
