/*
 * Click listener that the injector attaches to the view it labels onOrderList; each click that the
 * debouncing base class lets through calls the fragment's gotoOrderList.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityPaymentSuccessFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final CommodityPaymentSuccessFragment$$ViewInjector injector;
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$$ViewInjector$1(CommodityPaymentSuccessFragment$$ViewInjector viewInjector, CommodityPaymentSuccessFragment fragment) {
    this.injector = viewInjector;
    this.fragment = fragment;
  }

  public void doClick(View view) {
    this.fragment.gotoOrderList();
  }
}
