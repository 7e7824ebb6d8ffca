/*
 * Wires TypePhoneActivity's views for ButterKnife. bind looks up each required view in source and
 * casts it into the matching field on the target. For the verify button and the phone field it
 * also attaches a debouncing click listener that forwards to target.onClick. unbind clears the
 * three fields so the activity no longer holds its views.
 */
package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;
import com.rey.material.widget.EditText;

public class TypePhoneActivity$$ViewBinder<T extends com.tellevio.india.view.activity.TypePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the id is absent from the layout, so
    // any change to an id or field name must be matched here and in the activity's annotations.
    view = finder.findRequiredView(source, R.id.activity_et_country_code, "field 'activityEtCountryCode'");
    target.activityEtCountryCode = finder.castView(view, R.id.activity_et_country_code, "field 'activityEtCountryCode'");
    view = finder.findRequiredView(source, R.id.activity_verify_btn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = finder.castView(view, R.id.activity_verify_btn, "field 'verifyBtn'");
    // DebouncingOnClickListener collapses rapid repeated taps, so one quick double tap on verify
    // reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_et_phonecode, "field 'typePhone' and method 'onClick'");
    target.typePhone = finder.castView(view, R.id.activity_et_phonecode, "field 'typePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind only nulls the fields; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.activityEtCountryCode = null;
    target.verifyBtn = null;
    target.typePhone = null;
  }
}
