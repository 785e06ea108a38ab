/*
 * Click listener for the commodity row's detail view. ButterKnife's debouncing base class passes
 * accepted clicks to doClick, which calls the holder's onDetail to open the commodity's detail
 * screen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector injector;
  final CommodityListSPUAdapter$CommodityListSPUViewHolder holder;

  CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector$1(CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector injector, CommodityListSPUAdapter$CommodityListSPUViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onDetail();
  }
}
