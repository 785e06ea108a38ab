/*
 * Debounced click handler that calls openRecommendDetail on the holder captured at construction.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener that opens the recommendation detail.
class RecommendCardViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final RecommendCardViewHolder$$ViewInjector injector;
  final RecommendCardViewHolder holder;
  RecommendCardViewHolder$$ViewInjector$1(RecommendCardViewHolder$$ViewInjector injector, RecommendCardViewHolder holder) {
    super();
    this.injector = injector;
    this.holder = holder;
  }
  /**
   * The clicked view is ignored; the holder looks up its item by layout position.
   */
  @Override public void doClick(View v) {
    holder.openRecommendDetail();
  }
}
