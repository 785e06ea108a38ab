/*
 * Holds the two views of a section label row; the constructor hands itself and the item view to
 * ButterKnife, which fills tvLabel and viewNull through the matching injector.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CommodityRebateAdapter$CommodityRebateLabelViewHolder extends RecyclerView.ViewHolder {

        View viewNull;

        TextView tvLabel;

        public CommodityRebateAdapter$CommodityRebateLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
}
