/*
 * Wires MainActivity's layout views into its fields and its click handling. bind looks up each id
 * in source through the Finder, casts the view to the field's type and assigns it. Five of those
 * views (the close area, the close icon, the play-video area, the profile area and the coin label)
 * also get a DebouncingOnClickListener that forwards to target.onClick, where the view id picks
 * the action. unbind nulls every field that bind set, so the activity no longer holds the views
 * afterwards.
 */
package com.tellevio.india.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;

import it.neokree.materialtabs.MaterialTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the bound
   * layout, so every id below must exist there. The one view variable is reused for each lookup in
   * turn.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
    target.llGuide = finder.castView(view, R.id.ll_guide, "field 'llGuide'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    // Debouncing drops repeated taps that arrive in quick succession, so a fast double tap does
    // not start two activities or log twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_playvideo, "field 'llPlayvideo' and method 'onClick'");
    target.llPlayvideo = finder.castView(view, R.id.ll_playvideo, "field 'llPlayvideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_statusbar, "field 'llStatusbar'");
    target.llStatusbar = finder.castView(view, R.id.ll_statusbar, "field 'llStatusbar'");
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.iv_profile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onClick'");
    target.llProfile = finder.castView(view, R.id.ll_profile, "field 'llProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onClick'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_actionbar, "field 'rlActionbar'");
    target.rlActionbar = finder.castView(view, R.id.rl_actionbar, "field 'rlActionbar'");
    // mthMain and vpMain must both be bound before MainActivity builds its tabs and pager, and
    // that only happens after ButterKnife.bind returns.
    view = finder.findRequiredView(source, R.id.mth_main, "field 'mthMain'");
    target.mthMain = finder.castView(view, R.id.mth_main, "field 'mthMain'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.iv_bubble, "field 'ivBubble'");
    target.ivBubble = finder.castView(view, R.id.iv_bubble, "field 'ivBubble'");
  }

  /**
   * Clears exactly the fourteen fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivMessage = null;
    target.llGuide = null;
    target.rlClose = null;
    target.llPlayvideo = null;
    target.ivClose = null;
    target.llStatusbar = null;
    target.ivProfile = null;
    target.llProfile = null;
    target.tvTitle = null;
    target.tvCoin = null;
    target.rlActionbar = null;
    target.mthMain = null;
    target.vpMain = null;
    target.ivBubble = null;
  }
}
