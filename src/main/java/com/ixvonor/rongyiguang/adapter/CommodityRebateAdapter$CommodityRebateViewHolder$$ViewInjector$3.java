/*
 * Click listener that the row injector attaches to the tv_look_rebate_rule text. Each accepted
 * click calls selectIfVisible, so tapping this text on a usable row toggles its selection just as
 * tapping ll_rebate does.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$3 extends DebouncingOnClickListener {
    final CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector;
    final CommodityRebateAdapter$CommodityRebateViewHolder             holder;

    CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector$3(CommodityRebateAdapter$CommodityRebateViewHolder$$ViewInjector injector, CommodityRebateAdapter$CommodityRebateViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.selectIfVisible();
    }
}
