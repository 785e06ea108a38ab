/*
 * Binds the success screen's two text views and its button into the fragment's fields, and clears
 * them again. inject looks each id up in the source view, casts it to the field's type, and fails
 * with the quoted field name if the id is absent.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;

public class ChangeBindPhoneNumberSuccessFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ChangeBindPhoneNumberSuccessFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ChangeBindPhoneNumberSuccessFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.fb_refund_success, "field 'mFbRefundSuccess'");
    target.mFbRefundSuccess = (FlatButton) view;
  }

  /**
   * Nulls the same three fields so the fragment no longer holds references to views of a destroyed
   * layout.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.ChangeBindPhoneNumberSuccessFragment target) {
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mFbRefundSuccess = null;
  }
}
