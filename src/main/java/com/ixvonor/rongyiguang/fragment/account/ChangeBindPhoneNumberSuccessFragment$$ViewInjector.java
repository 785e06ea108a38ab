/*
 * Binds the title text, message text and button of ChangeBindPhoneNumberSuccessFragment to views
 * in its layout by id, failing if any is absent. reset nulls those three references. No click
 * handler is bound here; the fragment attaches its own to the button.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ChangeBindPhoneNumberSuccessFragment$$ViewInjector<T extends ChangeBindPhoneNumberSuccessFragment> implements Injector<T> {
  /**
   * target needs no final here because no listener captures it.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
    target.titleText = (TextView) finder.castView(view, 2131361941, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, 2131362192, "field 'mTvMsg'");
    target.messageText = (TextView) finder.castView(view, 2131362192, "field 'mTvMsg'");
    view = (View) finder.findRequiredView(source, 2131362193, "field 'mBtRefundSuccess'");
    target.successButton = (Button) finder.castView(view, 2131362193, "field 'mBtRefundSuccess'");
  }

  @Override public void reset(T target) {
    target.titleText = null;
    target.messageText = null;
    target.successButton = null;
  }
}
