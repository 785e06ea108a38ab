/*
 * Holds the views for one district row. The constructor binds tvName and its click listener
 * through ButterKnife. openShopMall turns a tap into an Intent that carries the district's id and
 * name and starts ShopMallActivity from the parent adapter's context.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

public class FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder extends RecyclerView.ViewHolder{
    TextView tvName;
    private FindShopDistrictRecyclerAdapter parentAdapter;
    final FindShopDistrictRecyclerAdapter adapter;

    public FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder(FindShopDistrictRecyclerAdapter fAdapter, View view,
                                                                      FindShopDistrictRecyclerAdapter parentAdapter) {
        super(view);
        this.adapter = fAdapter;
        ButterKnife.inject(this, view);
        this.parentAdapter = parentAdapter;

    }

    void openShopMall() {
        // Reads the item at the holder's current position, so a reused holder opens whichever
        // district it shows now. Nothing is started when the item is null.
        Filter districtItem = adapter.getItem(getPosition());
        if (districtItem != null) {
            Intent intent = new Intent();
            intent.putExtra("zone_id", districtItem.id);
            intent.putExtra("title", districtItem.name);
            intent.setClass(parentAdapter.mContext, ShopMallActivity.class);
            parentAdapter.mContext.startActivity(intent);
        }
    }
}
