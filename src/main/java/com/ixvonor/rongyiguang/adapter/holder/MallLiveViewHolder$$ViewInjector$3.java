/*
 * Debounced click handler that forwards each click it lets through to openBuyerDetail on the
 * holder captured at construction.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener that opens the buyer detail.
class MallLiveViewHolder$$ViewInjector$3 extends DebouncingOnClickListener {
  final MallLiveViewHolder$$ViewInjector injector;
  final MallLiveViewHolder holder;
  MallLiveViewHolder$$ViewInjector$3(MallLiveViewHolder$$ViewInjector injector, MallLiveViewHolder holder) {
    super();
    this.injector = injector;
    this.holder = holder;
  }
  /**
   * The clicked view is not used; openBuyerDetail resolves the item from the holder's current
   * layout position.
   */
  @Override public void doClick(View v) {
    holder.openBuyerDetail();
  }
}
