package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid second tap calls close() only once.
 */
class RefundSuccessCloseListener extends DebouncingOnClickListener {

  final RefundSuccessFragment$$ViewInjector injector;
  final RefundSuccessFragment fragment;

  RefundSuccessCloseListener(RefundSuccessFragment$$ViewInjector target, RefundSuccessFragment target1) {
    this.injector = target;
    this.fragment = target1;
  }

  @Override public void doClick(View view) {
    fragment.close();
  }
}
