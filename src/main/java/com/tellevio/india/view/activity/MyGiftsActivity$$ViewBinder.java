/*
 * Binds the gift screen's five views to the activity's fields and clears them again. bind looks up
 * each view by id through the finder, which fails with the quoted field name when a required view
 * is absent, then casts it to the field's type; unbind nulls the same five fields so the activity
 * no longer holds the views.
 */
package com.tellevio.india.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class MyGiftsActivity$$ViewBinder<T extends com.tellevio.india.view.activity.MyGiftsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = (TextView) finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.srl_main, "field 'srlRefresh'");
    target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_main, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rv_mainlist, "field 'rvGiftList'");
    target.rvGiftList = (RecyclerView) finder.castView(view, R.id.rv_mainlist, "field 'rvGiftList'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops every view reference it was
   * given.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvGift = null;
    target.tvStatus = null;
    target.srlRefresh = null;
    target.rvGiftList = null;
  }
}
