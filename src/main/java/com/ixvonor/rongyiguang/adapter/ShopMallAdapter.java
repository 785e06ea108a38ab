/*
 * RecyclerView adapter for ShopMall rows. It inflates a single row layout, wraps it in a holder
 * that keeps a reference back to this adapter, and binds each position's item through that holder.
 * The public isCoupon flag changes how holders fill the tag line.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;

public class ShopMallAdapter extends BaseRecyclerViewAdapter<ShopMall>
{
    public boolean isCoupon = false;

    public ShopMallAdapter(Context context)
    {
        super(context);
    }

    /**
     * Only stores the flag. Rows already on screen keep their tag text until they are bound again.
     */
    public void setCoupon(boolean isCoupon)
    {
        this.isCoupon = isCoupon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ShopMallAdapter$ShopMallViewHolder(this.layoutInflater.inflate(R.layout.item_shop_mall_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The instanceof check makes holders of any other type get no binding.
        if (holder instanceof ShopMallAdapter$ShopMallViewHolder)
            ((ShopMallAdapter$ShopMallViewHolder) holder).bind(getItem(position));
    }
}
