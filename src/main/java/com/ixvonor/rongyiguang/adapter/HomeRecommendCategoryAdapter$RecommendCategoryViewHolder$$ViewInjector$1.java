/*
 * Runs when a recommend-category cell is tapped and passes the tap to the holder's
 * onRefreshRecommendClick, which posts the cell's HomeClassify on the default EventBus. The
 * debouncing base class filters rapid repeat taps, and one instance is created for each injected
 * holder.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
   final HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector injector;
   final HomeRecommendCategoryAdapter$RecommendCategoryViewHolder holder;

   HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector$1(HomeRecommendCategoryAdapter$RecommendCategoryViewHolder$$ViewInjector injector, HomeRecommendCategoryAdapter$RecommendCategoryViewHolder holder) {
      this.injector = injector;
      this.holder = holder;
   }

   @Override
   public void doClick(View view) {
      this.holder.onRefreshRecommendClick();
   }
}
