/*
 * Binds the four views of the phone-binding screen to the fragment's fields and routes the two
 * buttons' clicks to its code-request and bind handlers. The fragment calls reset to clear those
 * fields again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class BindPhoneNumberFragment$$ViewInjector implements ButterKnife.Injector<BindPhoneNumberFragment> {
  @Override public void inject(ButterKnife.Finder finder, final BindPhoneNumberFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The quoted
    // description names the field or method in that error.
    view = finder.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber'");
    target.mFlPhoneNumber = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_get_auth_code, "field 'mPbGetAuthCode' and method 'onGetAuthCode'");
    target.mPbGetAuthCode = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onGetAuthCode();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_auth_code, "field 'mFlAuthCode'");
    target.mFlAuthCode = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_bind, "field 'mPbBind' and method 'onBindPhoneNumber'");
    target.mPbBind = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onBindPhoneNumber();
        }
      });
  }

  /**
   * Only the field references are cleared here. The click listeners set in inject stay attached to
   * the views.
   */
  @Override public void reset(BindPhoneNumberFragment target) {
    target.mFlPhoneNumber = null;
    target.mPbGetAuthCode = null;
    target.mFlAuthCode = null;
    target.mPbBind = null;
  }
}
