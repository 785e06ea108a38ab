/*
 * Debounced click handler for the "more" view in the commodity header row. Each click it passes on
 * goes to the holder's onMoreCommodityClicked, which forwards the view to the adapter's shared
 * clickListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityLabelClickListener extends DebouncingOnClickListener {
    final MallDynamicAdapter$CommodityLabelViewHolder$$ViewInjector injector;
    final MallDynamicAdapter$CommodityLabelViewHolder holder;

    CommodityLabelClickListener(MallDynamicAdapter$CommodityLabelViewHolder$$ViewInjector injector, MallDynamicAdapter$CommodityLabelViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
      holder.onMoreCommodityClicked();
    }
}
