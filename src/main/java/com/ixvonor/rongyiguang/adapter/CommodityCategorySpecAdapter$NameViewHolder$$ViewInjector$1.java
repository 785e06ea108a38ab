/*
 * Click listener for the category name view. ButterKnife's debouncing base class passes each
 * accepted click to doClick, which forwards it to the holder's onSelect so the selection logic
 * stays in the holder.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector injector;
  final CommodityCategorySpecAdapter$NameViewHolder holder;

  CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector$1(CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector injector, CommodityCategorySpecAdapter$NameViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onSelect();
  }
}
