/*
 * Binds the over-limit result screen. Two required text views are stored on the fragment, and two
 * buttons get debouncing click listeners, one opening the order list and one opening the coupon
 * list. reset nulls only the two text fields, since the views themselves hold the click listeners.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PaySuccessOverLimitFragment$$ViewInjector<T extends PaySuccessOverLimitFragment>
    implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
    target.titleView = finder.castView(view, 2131361941, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362221, "field 'mTvPaySuccess'");
    target.paySuccessText = finder.castView(view, 2131362221, "field 'mTvPaySuccess'");
    view = finder.findRequiredView(source, 2131362222, "method 'checkMyCoupon'");
    view.setOnClickListener(new PaySuccessOverLimitOpenOrderListener(this, target));
    view = finder.findRequiredView(source, 2131362223, "method 'continueBuy'");
    view.setOnClickListener(new PaySuccessOverLimitOpenCouponListener(this, target));
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.paySuccessText = null;
  }
}
