/*
 * Runs the fragment's openCouponList on click. Extending ButterKnife's debouncing listener means
 * doClick replaces onClick, and a second click that arrives before the listener re-enables is
 * ignored.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessOverLimitOpenCouponListener extends DebouncingOnClickListener {
  final PaySuccessOverLimitFragment$$ViewInjector injector;
  final PaySuccessOverLimitFragment fragment;

  PaySuccessOverLimitOpenCouponListener(PaySuccessOverLimitFragment$$ViewInjector target, PaySuccessOverLimitFragment fragment) {
    this.injector = target;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.openCouponList();
  }
}
