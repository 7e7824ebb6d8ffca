/*
 * FAQ screen. The sixth entry and its container are shown or hidden from the user's
 * isShowVideoGuide flag, and an underlined link opens VideoPlayActivity. In onCreate, binding must
 * run before initDialog because initDialog touches the bound views.
 */
package com.tellevio.india.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.user.AppUserInfo;
import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;
import com.umeng.analytics.MobclickAgent;

public class FAQActivity extends BaseTitleActivity {

    @Bind(R.id.activity_faq_watch_again)
    TextView tv;
    @Bind(R.id.faq_six)
    TextView sixTv;
    @Bind(R.id.faq_six_linearLayout)
    LinearLayout linearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        // Without this call, sixTv and linearLayout would still be null when initDialog sets their
        // visibility.
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }


    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.faq_title);

        // 根据用户信息决定是否显示第六条FAQ
        if (!AppUserInfo.INSTANCE.getUserInfo().isShowVideoGuide()) {
            sixTv.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        } else {
            sixTv.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // setFlags replaces the whole flag set with only the underline flag, so any flags already
        // on this paint are cleared.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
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

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent with no extras; the video screen opens on top of this one.
                Intent intent = new Intent(FAQActivity.this, VideoPlayActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, paired with the page end and pause calls in onPause.
        MobclickAgent.onPageStart("FAQActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FAQActivity");
        MobclickAgent.onPause(this);
    }
}
