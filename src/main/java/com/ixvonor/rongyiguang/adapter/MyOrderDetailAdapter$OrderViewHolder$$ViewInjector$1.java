/*
 * Click listener on the refund-detail view; each debounced click calls openRefundDetail on the
 * holder it was built with, which opens the refund screen for the adapter's order id.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyOrderDetailAdapter$OrderViewHolder$$ViewInjector injector;
  final MyOrderDetailAdapter$OrderViewHolder target;

  MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$1(MyOrderDetailAdapter$OrderViewHolder$$ViewInjector injector, MyOrderDetailAdapter$OrderViewHolder target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.openRefundDetail();
  }
}
