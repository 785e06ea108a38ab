/*
 * Click listener that the injector attaches to the view it labels onBuy; each click that the
 * debouncing base class lets through calls the fragment's gotoShopping.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityPaymentSuccessFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final CommodityPaymentSuccessFragment$$ViewInjector injector;
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$$ViewInjector$2(CommodityPaymentSuccessFragment$$ViewInjector viewInjector, CommodityPaymentSuccessFragment fragment) {
    this.injector = viewInjector;
    this.fragment = fragment;
  }

  public void doClick(View view) {
    this.fragment.gotoShopping();
  }
}
