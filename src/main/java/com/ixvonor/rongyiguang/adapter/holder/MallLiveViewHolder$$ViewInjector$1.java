/*
 * Debounced click handler for one view of a mall live row; each click it lets through calls
 * attentionBuyer on the holder it was built with.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener for the attention button.
class MallLiveViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final MallLiveViewHolder$$ViewInjector injector;
  final MallLiveViewHolder holder;
  MallLiveViewHolder$$ViewInjector$1(MallLiveViewHolder$$ViewInjector injector, MallLiveViewHolder holder) {
    super();
    this.injector = injector;
    this.holder = holder;
  }
  /**
   * Runs only for clicks the base listener lets through; v is ignored because the holder finds its
   * own item.
   */
  @Override public void doClick(View v) {
    holder.attentionBuyer();
  }
}
