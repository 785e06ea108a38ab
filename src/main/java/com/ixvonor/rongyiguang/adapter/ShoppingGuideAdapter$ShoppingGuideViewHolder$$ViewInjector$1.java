/*
 * Click listener that the guide holder's injector attaches to the row's choose target; each
 * debounced tap calls chooseGuide on the holder it was built with, which opens the chat or returns
 * the guide to the caller.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
  final ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector injector;
  final ShoppingGuideAdapter$ShoppingGuideViewHolder holder;

  ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector$1(ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector injector, ShoppingGuideAdapter$ShoppingGuideViewHolder holder)
  {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view)
  {
    this.holder.chooseGuide();
  }
}
