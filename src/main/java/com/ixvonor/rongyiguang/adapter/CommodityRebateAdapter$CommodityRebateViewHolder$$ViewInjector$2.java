/*
 * Click listener that the row injector attaches to the img_check image. Each accepted click calls
 * toggleSelection directly, with no position test; bind sets that image to GONE on rows shown
 * without a check, so only usable rows reach it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {

    final CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector;
    final CommodityRebateAdapter$CommodityRebateViewHolder             holder;

    CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$2(CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector, CommodityRebateAdapter$CommodityRebateViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.toggleSelection();
    }

}
