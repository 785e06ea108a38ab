/*
 * Binds the two FrameLayout containers of the coupon search screen into its fields on inject and
 * nulls them on reset, so the activity can switch between results and history.
 */
package com.ixvonor.rongyiguang.ui;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class SearchCouponActivity$$ViewInjector<T extends SearchCouponActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.resultContainer = finder.castView(finder.findRequiredView(source, R.id.container, "field 'mContainer'"), R.id.container, "field 'mContainer'");
    target.historyContainer = finder.castView(finder.findRequiredView(source, R.id.fl_history, "field 'mFlHistory'"), R.id.fl_history, "field 'mFlHistory'");
  }

  @Override public void reset(T target) {
    target.resultContainer = null;
    target.historyContainer = null;
  }
}
