/*
 * Runs the fragment's openOrderList on click. The ButterKnife debouncing base class calls doClick
 * from onClick and ignores a repeat click that arrives before it re-enables.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessOverLimitOpenOrderListener extends DebouncingOnClickListener {
  final PaySuccessOverLimitFragment$$ViewInjector injector;
  final PaySuccessOverLimitFragment fragment;

  PaySuccessOverLimitOpenOrderListener(PaySuccessOverLimitFragment$$ViewInjector target, PaySuccessOverLimitFragment fragment) {
    this.injector = target;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.openOrderList();
  }
}
