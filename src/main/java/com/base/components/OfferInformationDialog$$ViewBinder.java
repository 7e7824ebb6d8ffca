/*
 * Binds OfferInformationDialog's seven annotated fields from its inflated layout and hooks the
 * close and verify views to the dialog's onClick. Each lookup is required, so the layout must
 * contain every id; castView assigns the view to the field's declared type, such as
 * SimpleDraweeView for ivType and ProgressView for pbLoading.
 */
package com.base.components;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellevio.india.R;
import com.rey.material.widget.ProgressView;

public class OfferInformationDialog$$ViewBinder<T extends OfferInformationDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_halo, "field 'ivHalo'");
    target.ivHalo = finder.castView(view, R.id.iv_halo, "field 'ivHalo'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Both clickable views use the same debouncing listener type and the same target method, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The information and name fields come from the showoffer ids, whose field names differ from
    // their ids.
    view = finder.findRequiredView(source, R.id.showoffer_information, "field 'information'");
    target.information = finder.castView(view, R.id.showoffer_information, "field 'information'");
    view = finder.findRequiredView(source, R.id.showoffer_name, "field 'name'");
    target.name = finder.castView(view, R.id.showoffer_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  /**
   * Releases the view references held by the dialog; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivHalo = null;
    target.ibClose = null;
    target.tvVerify = null;
    target.information = null;
    target.name = null;
    target.ivType = null;
    target.pbLoading = null;
  }
}
