/*
 * Relays a debounced tap on the Alipay row to the fragment, which sets payment type 0 and swaps
 * the check icons so Alipay shows as selected.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AliPayClickListener extends DebouncingOnClickListener {
  private final ConfirmOrderFragment$$ViewInjector injector;
  private final ConfirmOrderFragment target;

  AliPayClickListener(ConfirmOrderFragment$$ViewInjector injector, ConfirmOrderFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.selectAliPay();
  }
}
