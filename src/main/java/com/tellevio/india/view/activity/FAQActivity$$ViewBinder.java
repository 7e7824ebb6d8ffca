package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellevio.india.R;

/**
 * ButterKnife binder for FAQActivity. bind maps activity_faq_watch_again to tv, faq_six to sixTv
 * and faq_six_linearLayout to linearLayout by looking each id up in source and casting it into the
 * target field. It throws if any id is missing from the layout. unbind nulls all three fields.
 */
public class FAQActivity$$ViewBinder<T extends FAQActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_faq_watch_again, "field 'tv'");
        target.tv = finder.castView(view, R.id.activity_faq_watch_again, "field 'tv'");
        view = finder.findRequiredView(source, R.id.faq_six, "field 'sixTv'");
        target.sixTv = finder.castView(view, R.id.faq_six, "field 'sixTv'");
        view = finder.findRequiredView(source, R.id.faq_six_linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.faq_six_linearLayout, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
        target.sixTv = null;
        target.linearLayout = null;
    }
}
