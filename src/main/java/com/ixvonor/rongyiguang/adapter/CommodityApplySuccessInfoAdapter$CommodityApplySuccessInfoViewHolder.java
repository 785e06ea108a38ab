/*
 * Row holder for one apply-success entry; its constructor runs ButterKnife injection on the row
 * view, which fills title and date before any binding happens.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView date;

    public CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
