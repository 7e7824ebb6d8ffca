/*
 * Binds the offer screen's WebView and progress bar to the activity by id, failing with the field
 * name if either view is missing; unbind nulls both fields so the activity drops its references.
 */
package com.tellevio.india.view.activity;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class OpenOfferActivity$$ViewBinder<T extends com.tellevio.india.view.activity.OpenOfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_openoffer, "field 'wvOpenoffer'");
    target.wvOpenoffer = (WebView) finder.castView(view, R.id.wv_openoffer, "field 'wvOpenoffer'");
    view = (View) finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = (ContentLoadingProgressBar) finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override public void unbind(T target) {
    target.wvOpenoffer = null;
    target.pbLoading = null;
  }
}
