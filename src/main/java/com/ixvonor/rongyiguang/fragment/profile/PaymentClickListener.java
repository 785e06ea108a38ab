/*
 * Relays a debounced tap on the pay button to the fragment's submitPayment, which either starts a
 * paid checkout or settles a zero-cost order.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentClickListener extends DebouncingOnClickListener {
  private final ConfirmOrderFragment$$ViewInjector injector;
  private final ConfirmOrderFragment target;

  PaymentClickListener(ConfirmOrderFragment$$ViewInjector injector, ConfirmOrderFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.submitPayment();
  }
}
