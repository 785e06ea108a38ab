/*
 * RecyclerView adapter for the shop and mall info list. onCreateViewHolder inflates one of two row
 * layouts and wraps it in a holder that receives this adapter twice, and onBindViewHolder hands
 * each position's ShopMall to that holder's bind. Item storage and mContext come from
 * BaseRecyclerViewAdapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;

public class ShopMallListAdapter extends BaseRecyclerViewAdapter<ShopMall>
{
    /**
     * Chooses the row layout: true inflates item_info_list_view and false inflates
     * item_info_list_nocard_view.
     */
    private boolean useDefaultLayout = true;

    public ShopMallListAdapter(Context context)
    {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Either layout may be inflated, so both must hold every id the holder's injector
        // requires.
        return this.useDefaultLayout
                ? new ShopMallListAdapter$ShopMallListViewHolder(this, LayoutInflater.from(this.mContext).inflate(R.layout.item_info_list_view, parent, false), this)
                : new ShopMallListAdapter$ShopMallListViewHolder(this, LayoutInflater.from(this.mContext).inflate(R.layout.item_info_list_nocard_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The instanceof check makes holders of any other type get no binding.
        if (holder instanceof ShopMallListAdapter$ShopMallListViewHolder)
            ((ShopMallListAdapter$ShopMallListViewHolder) holder).bind(getItem(position));
    }
}
