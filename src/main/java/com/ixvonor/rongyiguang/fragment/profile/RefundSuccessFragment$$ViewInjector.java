/*
 * Binds a single required view by id to a debouncing listener that closes the screen. reset is
 * empty because no field holds a view.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RefundSuccessFragment$$ViewInjector<T extends RefundSuccessFragment>
    implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362193, "method 'checkOrderList'");
    view.setOnClickListener(new RefundSuccessCloseListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
