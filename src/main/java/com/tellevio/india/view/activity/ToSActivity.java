/*
 * Shows the terms of service in a WebView inside the shared title layout, with the back button
 * closing the screen. The page address comes from a string resource, and JavaScript is enabled. A
 * plain WebViewClient keeps link navigation inside the view. Page start and end are reported to
 * MobclickAgent.
 */
package com.tellevio.india.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;
import com.umeng.analytics.MobclickAgent;

public class ToSActivity extends BaseTitleActivity {

    /**
     * Found in findViews, which has to run before initViews uses it.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tos);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.tos_title);
    }

    @Override
    protected void findViews() {
        super.findViews();
        webView = (WebView) findViewById(R.id.wv_tos);
    }

    @Override
    protected void initViews() {
        super.initViews();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //load web
        webView.clearCache(true);
        webView.clearCache(false);
        // Without a client, the WebView hands navigations to an outside browser, while the default
        // client loads them in place.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        webView.loadUrl(getString(R.string.activity_tos_url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ToSActivity");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ToSActivity");
        MobclickAgent.onPause(this);
    }
}
