/*
 * Closes the refund result screen by calling the fragment's close on click. The debouncing base
 * class ignores a second click that comes before it re-enables.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundSuccessCloseListener extends DebouncingOnClickListener {

  final RefundSuccessFragment$$ViewInjector injector;
  final RefundSuccessFragment fragment;

  RefundSuccessCloseListener(RefundSuccessFragment$$ViewInjector target, RefundSuccessFragment fragment) {
    this.injector = target;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.close();
  }
}
