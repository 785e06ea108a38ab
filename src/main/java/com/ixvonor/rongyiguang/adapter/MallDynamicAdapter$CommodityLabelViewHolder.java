/*
 * Holder for the header row above the commodity section. The constructor runs ButterKnife.inject
 * to fill commodityMoreView and wire its click. A click is handed to the owning adapter's
 * clickListener, with commodityMoreView as the clicked view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MallDynamicAdapter$CommodityLabelViewHolder extends RecyclerView.ViewHolder {

    TextView commodityMoreView;
    final MallDynamicAdapter adapter;
    MallDynamicAdapter ownerAdapter;


    public MallDynamicAdapter$CommodityLabelViewHolder(MallDynamicAdapter adapter, View itemView, MallDynamicAdapter ownerAdapter) {
        super(itemView);
        this.adapter = adapter;
        this.ownerAdapter = ownerAdapter;
        ButterKnife.inject(this, itemView);
    }

    void onMoreCommodityClicked() {
        // Does nothing until setOnClickListener has been called on the adapter with a non-null
        // listener.
        if (this.ownerAdapter.clickListener != null) this.ownerAdapter.clickListener.onClick(commodityMoreView);
    }

}
