/*
 * Fills CoinInfoDialog's view fields from an inflated layout and connects its clickable views to
 * the dialog's onClick. bind looks up each id in source, casts the view to the field's type and
 * assigns it, and unbind clears the same ten fields. CoinInfoDialog calls ButterKnife.bind(this)
 * after setContentView, so every id must already exist in the dialog's layout by then.
 */
package com.base.components;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;

public class CoinInfoDialog$$ViewBinder<T extends CoinInfoDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting the given description when the id is
   * absent from source, so a layout missing any of these ten views breaks binding; castView
   * likewise reports a view of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'ivDivider'");
    target.ivDivider = finder.castView(view, R.id.iv_divider, "field 'ivDivider'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.iv_halo, "field 'ivHalo'");
    target.ivHalo = finder.castView(view, R.id.iv_halo, "field 'ivHalo'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The close, verify and three share views all forward to the one target.onClick, which tells
    // them apart by view id; the debouncing listener swallows a rapid repeat click.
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
    view = finder.findRequiredView(source, R.id.tv_whatsapp, "field 'tvWhatsapp' and method 'onClick'");
    target.tvWhatsapp = finder.castView(view, R.id.tv_whatsapp, "field 'tvWhatsapp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_facebook, "field 'tvFacebook' and method 'onClick'");
    target.tvFacebook = finder.castView(view, R.id.tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_instagram, "field 'tvInstagram' and method 'onClick'");
    target.tvInstagram = finder.castView(view, R.id.tv_instagram, "field 'tvInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
  }

  /**
   * Nulls the ten fields so the target drops its view references; the click listeners set in bind
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivDivider = null;
    target.llShare = null;
    target.tvAmount = null;
    target.ivHalo = null;
    target.ibClose = null;
    target.tvVerify = null;
    target.tvWhatsapp = null;
    target.tvFacebook = null;
    target.tvInstagram = null;
    target.ivType = null;
  }
}
