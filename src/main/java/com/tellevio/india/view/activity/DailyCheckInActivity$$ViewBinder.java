package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.CalendarView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.tellevio.india.R;

/**
 * ButterKnife binder for DailyCheckInActivity. bind finds the views with ids cv_checkin and
 * gv_calender in source and casts them into the target's cvCheckin and gvCalender fields, throwing
 * if either id is missing from the layout. unbind clears both fields.
 */
public class DailyCheckInActivity$$ViewBinder<T extends DailyCheckInActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cv_checkin, "field 'cvCheckin'");
        target.cvCheckin = finder.castView(view, R.id.cv_checkin, "field 'cvCheckin'");
        view = finder.findRequiredView(source, R.id.gv_calender, "field 'gvCalender'");
        target.gvCalender = finder.castView(view, R.id.gv_calender, "field 'gvCalender'");
    }

    @Override
    public void unbind(T target) {
        target.cvCheckin = null;
        target.gvCalender = null;
    }
}
