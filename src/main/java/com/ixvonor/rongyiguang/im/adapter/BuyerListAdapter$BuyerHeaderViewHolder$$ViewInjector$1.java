/*
 * Click listener on the header row that calls openCaptureActivity on the bound header holder; its
 * base class filters out rapid repeat clicks before doClick runs.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {

  final  BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector injector;
  final  BuyerListAdapter$BuyerHeaderViewHolder target;

  BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector$1(BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector injector, BuyerListAdapter$BuyerHeaderViewHolder holder) {
    super();
    this.injector =  injector;
    target = holder;
  }

  @Override
  public void doClick(View view) {
    target.openCaptureActivity();
  }
}
