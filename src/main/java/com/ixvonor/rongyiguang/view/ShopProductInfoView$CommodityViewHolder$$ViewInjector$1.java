/*
 * Debounced listener that forwards a tap on the product card to the bound holder's openDetail.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick double
 * tap does not open two detail screens.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopProductInfoView$CommodityViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  ShopProductInfoView$CommodityViewHolder$$ViewInjector$1(ShopProductInfoView$CommodityViewHolder$$ViewInjector injector, ShopProductInfoView$CommodityViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  final ShopProductInfoView$CommodityViewHolder$$ViewInjector injector;
  final ShopProductInfoView$CommodityViewHolder holder;

  @Override public void doClick(View p0) {
    holder.openDetail();
  }
}
