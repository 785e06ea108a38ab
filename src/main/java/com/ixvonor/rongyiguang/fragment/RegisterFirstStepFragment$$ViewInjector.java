/*
 * Binds the registration form's views to the fragment's fields by id and wires two buttons' clicks
 * to fragment methods. inject fills every field, and reset clears them again, so each inject is
 * meant to be paired with a reset when the view hierarchy goes away.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class RegisterFirstStepFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.RegisterFirstStepFragment> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here with the quoted
   * description instead of leaving a null field. Each cast assumes the layout uses the matching
   * view type for that id.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.RegisterFirstStepFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber'");
    target.mFlPhoneNumber = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.fl_password, "field 'mFlPassword'");
    target.mFlPassword = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_get_auth_code, "field 'mPbGetAuthCode' and method 'getAuthCode'");
    target.mPbGetAuthCode = (ActionProcessButton) view;
    // The listener captures the final target, so taps on the auth-code button keep calling
    // getAuthCode on that fragment for as long as the view exists.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getAuthCode();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_auth_code, "field 'mFlAuthCode'");
    target.mFlAuthCode = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.fl_nike_name, "field 'mFlNikeName'");
    target.mFlNikeName = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_commit, "field 'mPbCommit' and method 'onCommit'");
    target.mPbCommit = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCommit();
        }
      });
  }

  /**
   * Nulls every injected field so the fragment stops referencing the destroyed view hierarchy; the
   * click listeners stay on the views themselves.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.RegisterFirstStepFragment target) {
    target.mFlPhoneNumber = null;
    target.mFlPassword = null;
    target.mPbGetAuthCode = null;
    target.mFlAuthCode = null;
    target.mFlNikeName = null;
    target.mPbCommit = null;
  }
}
