/*
 * Binds the title, date and message text views of the system message detail screen from its
 * layout, and attaches a click handler to the message view that calls openLink. reset sets the
 * three fields back to null, but the handler stays on the view.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class SystemMessageDetailActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.im.ui.SystemMessageDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.titleView = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.dateView = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.mTvMessage, "field 'mTvMessage' and method 'onLink'");
    target.messageView = finder.castView(view, R.id.mTvMessage, "field 'mTvMessage'");
    // Uses the same view just found for mTvMessage, so the click handler sits on the view held in
    // messageView.
    view.setOnClickListener(new SystemMessageDetailActivity$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.dateView = null;
    target.messageView = null;
  }
}
