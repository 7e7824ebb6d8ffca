/*
 * Opens an offer's link in a WebView and tracks whether the user completed it. The offer and task
 * type come from the launch extras; links to the app store are handed to the system, and for S2S
 * click tasks the time is noted so that onResume can decide, after the user returns, whether to
 * ask the server to confirm the task. A confirmed, paid task is posted on the event bus with its
 * payout and the offer. A self-rescheduling timer, URL redirects and the page's own load progress
 * all move the bar.
 */
package com.tellevio.india.view.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.event.NameHolder;
import com.base.event.OffersHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.FkLog;
import com.base.utils.IntentUtils;
import com.base.utils.LogEventManager;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.model.TaskResult;
import com.tellevio.india.api.model.TaskResultList;
import com.tellevio.india.api.request.TimezoneRequest;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.bean.TaskType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenOfferActivity extends BaseTitleActivity {

    /**
     * Read from the extras in loadOffer; later used for the task type and the transaction id.
     */
    private OffersBean offer;

    @Bind(R.id.wv_openoffer)
    WebView wvOpenoffer;
    @Bind(R.id.pb_loading)
    ContentLoadingProgressBar pbLoading;

    /**
     * Bar value shared by the timer, URL overrides and the page progress callback; starts at 10.
     */
    private int progress = 10;
    /**
     * Time the store link was opened for an S2S click task; 0 means no completion check is
     * pending.
     */
    private long openTime = 0;
    /**
     * Set in onDestroy so the pending timer callback stops rescheduling.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_openoffer);
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = "Loading...";
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        loadOffer();
    }

    private void loadOffer() {
        Bundle bundle = getIntent().getExtras();
        String url = null;
        if (bundle != null) {
            // The task type travels separately in the extras and is copied onto the offer for the
            // checks below.
            offer = (OffersBean) bundle.getParcelable("offer");
            TaskType type = (TaskType) bundle.getSerializable("type");
            offer.setTaskType(type);
            url = offer.getLink();
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                FkLog.error("Should override: " + url);
                // While the activity is finishing, every navigation is blocked by returning true.
                if (!isFinishing()) {
                    progress += 10;
                    pbLoading.setProgress(progress);
                    // Store links, any URL containing "market" or a Play Store details URL, go to
                    // the system handler; returning true stops the WebView loading them, while
                    // other URLs return false and load inside the WebView.
                    if (url.contains("market") || url.startsWith("https://play.google.com/store/apps/details")) {
                        // store links are opened outside the WebView
                        pbLoading.setProgress(100);
                        pbLoading.hide();

                        IntentUtils.openUrl(OpenOfferActivity.this, url);

                        // Only S2S click tasks wait for the user to return; other task types close
                        // as soon as the store opens.
                        if (offer.getTaskType() == TaskType.S2S_CLICK) {
                            openTime = System.currentTimeMillis();
                        } else {
                            finish();
                        }

                        return true;
                    } else {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                FkLog.error("Progress:" + newProgress);
                // hide/show
                if (newProgress < 100) {
                    if (!pbLoading.isShown())
                        pbLoading.show();

                    // follow the page's own progress
                    progress = newProgress;
                    pbLoading.setProgress(progress);
                } else if (newProgress == 100) {
                    pbLoading.setProgress(newProgress);
                    pbLoading.hide();
                }
            }
        };


        wvOpenoffer.setWebViewClient(webViewClient);
        wvOpenoffer.setWebChromeClient(webChromeClient);
        WebSettings webSettings = wvOpenoffer.getSettings();
        // JavaScript is enabled so the offer page's scripts can run.
        webSettings.setJavaScriptEnabled(true);
        wvOpenoffer.loadUrl(url);

        LogEventManager.INSTANCE.openOffer(url);
        FkLog.error("Url: " + url);

        // show loading
        startProgressTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Stops and destroys the WebView so it releases its page once the activity ends.
        wvOpenoffer.stopLoading();
        wvOpenoffer.destroy();
    }

    /**
     * Adds 1 to the bar every 3 seconds until the activity is finishing or destroyed, alongside the
     * page's own progress.
     */
    private void startProgressTimer() {
        // From a value of 10 with no page events, ten ticks bring the bar to 20 after about 30
        // seconds.
        if (!isFinishing()) {
            progress++;
            pbLoading.setProgress(progress);

            pbLoading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the tick fires, because the activity may have been
                    // finished or destroyed during the 3 s wait.
                    if (!isFinishing() && !destroyed)
                        startProgressTimer();
                }
            }, 3000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // openTime is set only after an S2S click task sent the user to the store, so the first
        // resume skips this.
        if (openTime > 0) {
            // The user must have been away at least 5000 ms; e.g. returning after 3 s shows a
            // message and closes the screen, returning after 8 s asks the server.
            if (System.currentTimeMillis() - openTime >= 5000) {
                // send the request, once
                openTime = 0;
                completeTask(offer.getTransactionId());
            } else {
                MessageUtils.showMessage(this, "You have not satisfied the condition! Try again!");
                finish();
            }
        }
    }

    /**
     * Asks the server for the status and reward of this single transaction id, showing a loading
     * dialog until the reply.
     */
    private void completeTask(String transactionId) {
        showLoading(null);
        List<String> clientTransId = new ArrayList<String>();
        clientTransId.add(transactionId);
        TimezoneRequest request = new TimezoneRequest();
        request.setTaskOfferIdList(clientTransId);
        request.setAction("fetch_task_offer_status_and_reward");
        PinssibleGiftApi.INSTANCE.completeTask(request, new ResponseCallback<TaskResultList>() {
            @Override
            public void onSuccess(TaskResultList result) {
                hideLoading();
                // The screen closes after any successful reply, whether or not a reward was paid.
                if (!isFinishing())
                    finish();
                if (result != null && result.getStatus() == 200) {
                    TaskResult task = result.getResult().get(0);
                    // Only the first result is checked; the list status and the task status must
                    // both be 200 and rewardPaid must be 1 before the payout and offer are posted.
                    if (task.getStatus() == 200 && task.getRewardPaid() == 1) {
                        EventBus.getDefault().post(new NameHolder(task.getPayOut()));
                        EventBus.getDefault().post(new OffersHolder(offer));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                hideLoading();
                // On failure the error is shown and the screen closed, unless it is already
                // finishing.
                if (!isFinishing()) {
                    ToastUtils.showError(OpenOfferActivity.this, statusCode, content);

                    finish();
                }
            }
        });
    }
}
