/*
 * Connects a ReferralDialog's annotated fields to the views in its content layout and routes
 * clicks on the OK, No and close buttons to its onClick. unbind clears the same six fields so the
 * views can be released.
 */
package com.base.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ProgressView;

public class ReferralDialog$$ViewBinder<T extends ReferralDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    // The debouncing listener ignores further clicks until it re-enables on a later main-thread
    // post, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onClick'");
    target.btNo = finder.castView(view, R.id.bt_no, "field 'btNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading indicator, halo image and input field get no listener; only the three buttons
    // do.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_halo, "field 'ivHalo'");
    target.ivHalo = finder.castView(view, R.id.iv_halo, "field 'ivHalo'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_inputcode, "field 'etInputcode'");
    target.etInputcode = finder.castView(view, R.id.et_inputcode, "field 'etInputcode'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.btOk = null;
    target.btNo = null;
    target.pbLoading = null;
    target.ivHalo = null;
    target.ibClose = null;
    target.etInputcode = null;
  }
}
