/*
 * Click listener that the star-shop injector attaches to the row's detail target. Each debounced
 * tap calls shopDetail on the stored holder, which opens the shop detail screen when the bound
 * shop has an id.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarShopAdapter$StarShopViewHolder$$ViewInjector$2 extends DebouncingOnClickListener
{
  final StarShopAdapter$StarShopViewHolder$$ViewInjector injector;
  final StarShopAdapter$StarShopViewHolder holder;

  StarShopAdapter$StarShopViewHolder$$ViewInjector$2(StarShopAdapter$StarShopViewHolder$$ViewInjector injector, StarShopAdapter$StarShopViewHolder holder)
  {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view)
  {
    this.holder.shopDetail();
  }
}
