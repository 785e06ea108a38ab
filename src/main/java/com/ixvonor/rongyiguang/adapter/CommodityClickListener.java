/*
 * Debounced click handler for a commodity card. The commodity holder's injector attaches it to the
 * card view, and each click it passes on goes to the holder's onCommodityDetailClicked, which
 * opens that row's commodity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityClickListener extends DebouncingOnClickListener {
    final MallDynamicAdapter$CommodityViewHolder$$ViewInjector injector;
    final MallDynamicAdapter$CommodityViewHolder holder;

    CommodityClickListener(MallDynamicAdapter$CommodityViewHolder$$ViewInjector injector, MallDynamicAdapter$CommodityViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onCommodityDetailClicked();
    }

}
