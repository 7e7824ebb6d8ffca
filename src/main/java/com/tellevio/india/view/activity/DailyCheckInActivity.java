/*
 * Daily check-in screen shell. onCreate sets the layout, binds the calendar and grid views, then
 * runs the base setup hooks in the order initDialog, findViews, initViews. The title is a fixed
 * English string rather than a resource, and neither bound view receives data or listeners.
 */
package com.tellevio.india.view.activity;

import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellevio.india.R;
import com.tellevio.india.base.BaseTitleActivity;

public class DailyCheckInActivity extends BaseTitleActivity {

    @Bind(R.id.cv_checkin)
    CalendarView cvCheckin;
    @Bind(R.id.gv_calender)
    GridView gvCalender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailycheckin);

        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = "Daily Rewards";
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

    }
}
