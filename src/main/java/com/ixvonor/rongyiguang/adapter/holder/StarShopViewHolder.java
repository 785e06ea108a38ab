/*
 * Holder for the star-shop row: it injects only a nested RecyclerView, shopList, and has no
 * binding logic of its own.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;

public class StarShopViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.mRvStarShop)
    RecyclerView shopList;
    public StarShopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }


}
