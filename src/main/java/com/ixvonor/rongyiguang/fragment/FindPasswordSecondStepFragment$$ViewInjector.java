/*
 * Binds the tips text, the code input label and the two buttons of the second recovery step by id,
 * from the source onto the target fragment. Clicks on pb_complete go to checkAuthCode and clicks
 * on pb_get_auth_code go to getAuthCode. reset nulls all four fields, and the fragment's SMS
 * receiver tests mFlAuthCode for null before filling it.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class FindPasswordSecondStepFragment$$ViewInjector implements ButterKnife.Injector<FindPasswordSecondStepFragment> {
  @Override public void inject(ButterKnife.Finder finder, final FindPasswordSecondStepFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_auth_code, "field 'mFlAuthCode'");
    target.mFlAuthCode = (FloatLabel) view;
    // The description names both the field and checkAuthCode, so a missing pb_complete view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.pb_complete, "field 'mPbComplete' and method 'checkAuthCode'");
    target.mPbComplete = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.checkAuthCode();
        }
      });
    // Reusing the local view variable is harmless here, because each click listener calls through
    // the final target and never reads view.
    view = finder.findRequiredView(source, R.id.pb_get_auth_code, "field 'mPbGetAuthCode' and method 'getAuthCode'");
    target.mPbGetAuthCode = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.getAuthCode();
        }
      });
  }

  /**
   * Reached from the fragment's onDestroyView, leaving every bound field null until the views are
   * injected again.
   */
  @Override public void reset(FindPasswordSecondStepFragment target) {
    target.mTips = null;
    target.mFlAuthCode = null;
    target.mPbComplete = null;
    target.mPbGetAuthCode = null;
  }
}
