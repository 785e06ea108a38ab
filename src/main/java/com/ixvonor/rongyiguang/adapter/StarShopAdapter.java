/*
 * Adapter for the star-shop list. It creates one row type from item_star_shop and binds each
 * StarShopDetail through the holder. The holder reads clickLog, itemClicked and the listener
 * directly from these fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.StarShopDetail;

public class StarShopAdapter extends BaseRecyclerViewAdapter<StarShopDetail> {
    ClickLog clickLog;
    /**
     * Set to true by a holder when its favourite icon is tapped.
     */
    boolean itemClicked;
    public OnRecyclerViewClickListener onItemClickListener;

    protected StarShopAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter is passed twice, as owner and as adapter, so both holder references point
        // to the same instance.
        return new StarShopAdapter$StarShopViewHolder(this, this.layoutInflater.inflate(R.layout.item_star_shop, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StarShopAdapter$StarShopViewHolder) {
            ((StarShopAdapter$StarShopViewHolder) holder).bind(getItem(position));
        }
    }
}
