/*
 * Wires VerifyCodeActivity's four views for ButterKnife. Each required view is looked up in
 * source, cast into its field on the target, and given a debouncing click listener that forwards
 * the clicked view to target.onClick. unbind nulls all four fields.
 */
package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;
import com.rey.material.widget.EditText;

public class VerifyCodeActivity$$ViewBinder<T extends com.tellevio.india.view.activity.VerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.activity_submit_btn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The code field and the countdown label get click listeners too, because the activity's
    // onClick lists their ids; a click on the code field only logs an event, and a click on the
    // label does nothing.
    view = finder.findRequiredView(source, R.id.activity_verify_code1, "field 'etNum' and method 'onClick'");
    target.etNum = finder.castView(view, R.id.activity_verify_code1, "field 'etNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The id is spelled "activtiy_verifycode_tv" and must match both the layout and the activity's
    // @Bind and @OnClick exactly.
    view = finder.findRequiredView(source, R.id.activtiy_verifycode_tv, "field 'resendTv' and method 'onClick'");
    target.resendTv = finder.castView(view, R.id.activtiy_verifycode_tv, "field 'resendTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_tv_countdowntimer, "field 'countdowntimerTv' and method 'onClick'");
    target.countdowntimerTv = finder.castView(view, R.id.activity_tv_countdowntimer, "field 'countdowntimerTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind clears fields only; it neither cancels the activity's countdown nor removes the
   * listeners.
   */
  @Override public void unbind(T target) {
    target.submitBtn = null;
    target.etNum = null;
    target.resendTv = null;
    target.countdowntimerTv = null;
  }
}
