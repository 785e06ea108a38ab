/*
 * Click listener for a buyer row's detail view; after its base class filters out rapid repeat
 * clicks, it calls openBuyerDetail on the bound holder.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyerListAdapter$BuyerItemViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final  BuyerListAdapter$BuyerItemViewHolder$$ViewInjector injector;
  final  BuyerListAdapter$BuyerItemViewHolder target;

  BuyerListAdapter$BuyerItemViewHolder$$ViewInjector$2(BuyerListAdapter$BuyerItemViewHolder$$ViewInjector injector, BuyerListAdapter$BuyerItemViewHolder holder) {
    super();
    this.injector =  injector;
    target = holder;
  }

  @Override
  public void doClick(View view) {
    target.openBuyerDetail();
  }
}
