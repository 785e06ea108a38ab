/*
 * Click listener that the row injector attaches to the ll_rebate layout. ButterKnife's debouncing
 * base drops a repeated tap, and each accepted click calls selectIfVisible on the holder, which
 * only toggles usable rows.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector;
    final CommodityRebateAdapter$CommodityRebateViewHolder             holder;

    CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$1(CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector, CommodityRebateAdapter$CommodityRebateViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.selectIfVisible();
    }
}
