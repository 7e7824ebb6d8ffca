/*
 * Wires PlanInfoActivity's six view fields to the layout. bind looks each id up in the given
 * source, casts the view to the field's type and stores it, and unbind clears the same fields.
 * bind must run after the layout is set, because every view here is required.
 */
package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellevio.india.R;
import com.rey.material.widget.Spinner;

public class PlanInfoActivity$$ViewBinder<T extends com.tellevio.india.view.activity.PlanInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.sp_firstplan, "field 'spFirstPlanName'");
    target.spFirstPlanName = finder.castView(view, R.id.sp_firstplan, "field 'spFirstPlanName'");
    view = finder.findRequiredView(source, R.id.sp_secondplan, "field 'spSecondPlanName'");
    target.spSecondPlanName = finder.castView(view, R.id.sp_secondplan, "field 'spSecondPlanName'");
    view = finder.findRequiredView(source, R.id.tv_talktime, "field 'tvTalkTime'");
    target.tvTalkTime = finder.castView(view, R.id.tv_talktime, "field 'tvTalkTime'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
    target.tvValidity = finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDecs'");
    target.tvDecs = finder.castView(view, R.id.tv_desc, "field 'tvDecs'");
    view = finder.findRequiredView(source, R.id.btn_plan, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_plan, "field 'btnOk'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.spFirstPlanName = null;
    target.spSecondPlanName = null;
    target.tvTalkTime = null;
    target.tvValidity = null;
    target.tvDecs = null;
    target.btnOk = null;
  }
}
