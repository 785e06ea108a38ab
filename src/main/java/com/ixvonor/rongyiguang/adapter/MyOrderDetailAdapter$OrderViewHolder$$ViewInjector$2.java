/*
 * Click listener on the commodity-detail view; each debounced click passes the clicked view to
 * openCommodityDetail on its holder, which opens the detail screen for the item at that holder's
 * position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final MyOrderDetailAdapter$OrderViewHolder$$ViewInjector injector;
  final MyOrderDetailAdapter$OrderViewHolder target;

  MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$2(MyOrderDetailAdapter$OrderViewHolder$$ViewInjector injector, MyOrderDetailAdapter$OrderViewHolder target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.openCommodityDetail(view);
  }
}
