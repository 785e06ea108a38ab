/*
 * Click listener that the star-shop injector attaches to the favourite icon. Each debounced tap
 * calls onCollection on the stored holder, which flags the adapter as clicked and notifies its
 * listener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarShopAdapter$StarShopViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
  final StarShopAdapter$StarShopViewHolder$$ViewInjector injector;
  final StarShopAdapter$StarShopViewHolder holder;

  StarShopAdapter$StarShopViewHolder$$ViewInjector$1(StarShopAdapter$StarShopViewHolder$$ViewInjector injector, StarShopAdapter$StarShopViewHolder holder)
  {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view)
  {
    this.holder.onCollection();
  }
}
