/*
 * Wires VideoPlayActivity's video view and close button for ButterKnife. A tap on the close button
 * goes through a debouncing listener to target.onClick(). unbind nulls both fields.
 */
package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;

public class VideoPlayActivity$$ViewBinder<T extends com.tellevio.india.view.activity.VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_ads, "field 'vvAds'");
    target.vvAds = finder.castView(view, R.id.vv_ads, "field 'vvAds'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The activity's onClick takes no parameters, so the clicked view is not passed on.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.vvAds = null;
    target.ibClose = null;
  }
}
