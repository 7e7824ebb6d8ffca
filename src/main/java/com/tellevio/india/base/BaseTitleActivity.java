package com.tellevio.india.base;

import android.view.View;
import android.widget.TextView;

import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;

/**
 * A screen under a title bar (layout/view_titlebar): subclasses set titleText before initViews,
 * which shows it; the back button closes the screen.
 */
public class BaseTitleActivity extends BaseActivity {
    protected String titleText;
    protected View backButton;
    private TextView titleView;

    @Override
    protected void findViews() {
        super.findViews();
        backButton = findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.tv_titlebar);
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarColor();
        // The bar takes the same configured color as the status bar, so the two read as one strip.
        findViewById(R.id.rl_titlebar).setBackgroundColor(OfferwallConfig.statusBarColor);
        // Set titleText before this runs; a later change to the field does not update the shown
        // title.
        titleView.setText(titleText);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
