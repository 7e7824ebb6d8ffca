/*
 * Attaches ProfileActivity's thirteen view fields to the layout and routes clicks on nine of them
 * to the activity's onClick. bind finds each required view in the source, casts it and stores it.
 * For the clickable views it also installs a debouncing listener that passes the clicked view on,
 * and onClick then branches on that view's id. unbind clears the fields but leaves the listeners
 * on the views.
 */
package com.tellevio.india.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellevio.india.R;

public class ProfileActivity$$ViewBinder<T extends com.tellevio.india.view.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. Each listener calls
   * target.onClick with the clicked view rather than a fixed id, so one handler serves all nine
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing id in the layout
    // is reported against both.
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'rlTips' and method 'onClick'");
    target.rlTips = finder.castView(view, R.id.rl_tips, "field 'rlTips'");
    // DebouncingOnClickListener guards against rapid repeated taps firing onClick more than once.
    // ProfileActivity later replaces or removes some of these listeners through
    // setOnClickListener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contactus, "field 'contactUs' and method 'onClick'");
    target.contactUs = finder.castView(view, R.id.tv_contactus, "field 'contactUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mygifts, "field 'myGifts' and method 'onClick'");
    target.myGifts = finder.castView(view, R.id.tv_mygifts, "field 'myGifts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Balance, FAQ, settings, news and gifts each follow the same pattern: find, cast, store, then
    // forward clicks.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balance' and method 'onClick'");
    target.balance = finder.castView(view, R.id.tv_balance, "field 'balance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_faq, "field 'faq' and method 'onClick'");
    target.faq = finder.castView(view, R.id.tv_faq, "field 'faq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'settings' and method 'onClick'");
    target.settings = finder.castView(view, R.id.tv_setting, "field 'settings'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The connect view gets a listener here, even though the activity makes it visible only when
    // all three follow flags are set.
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'connect' and method 'onClick'");
    target.connect = finder.castView(view, R.id.tv_connect, "field 'connect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news' and method 'onClick'");
    target.news = finder.castView(view, R.id.tv_news, "field 'news'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // These four views only display values and get no click listener.
    view = finder.findRequiredView(source, R.id.activity_profile_tv_current, "field 'current'");
    target.current = finder.castView(view, R.id.activity_profile_tv_current, "field 'current'");
    view = finder.findRequiredView(source, R.id.activity_profile_tv_currentcoins, "field 'currentCoins'");
    target.currentCoins = finder.castView(view, R.id.activity_profile_tv_currentcoins, "field 'currentCoins'");
    view = finder.findRequiredView(source, R.id.activity_profile_tv_redeemed, "field 'redeemed'");
    target.redeemed = finder.castView(view, R.id.activity_profile_tv_redeemed, "field 'redeemed'");
    view = finder.findRequiredView(source, R.id.activity_profile_tv_redeemed_number, "field 'redeemedNumber'");
    target.redeemedNumber = finder.castView(view, R.id.activity_profile_tv_redeemed_number, "field 'redeemedNumber'");
    // Clicks on the phone number are forwarded like the rest until the activity's onResume removes
    // or resets this listener.
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'phoneNumber' and method 'onClick'");
    target.phoneNumber = finder.castView(view, R.id.tv_phonenumber, "field 'phoneNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * After this call the activity must not touch its bound views, since each field is null.
   */
  @Override public void unbind(T target) {
    target.rlTips = null;
    target.contactUs = null;
    target.myGifts = null;
    target.balance = null;
    target.faq = null;
    target.settings = null;
    target.connect = null;
    target.news = null;
    target.current = null;
    target.currentCoins = null;
    target.redeemed = null;
    target.redeemedNumber = null;
    target.phoneNumber = null;
  }
}
