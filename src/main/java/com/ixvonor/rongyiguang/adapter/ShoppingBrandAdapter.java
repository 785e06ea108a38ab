/*
 * Shows brand tiles in a RecyclerView and tracks a single selected brand by adapter position,
 * which the tiles' holders read when binding and change when tapped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandWall;

public class ShoppingBrandAdapter extends BaseRecyclerViewAdapter<BrandWall> {
    /**
     * -1 means no brand is selected.
     */
    int currentPosition = -1;
    OnRecyclerViewClickListener clickListener;

    public ShoppingBrandAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Stores the value only; callers must refresh the list for the highlight to move.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }
    public void setClickListener(OnRecyclerViewClickListener clickListener){
        this.clickListener = clickListener;
    }
    /**
     * The same adapter is passed twice, filling both of the holder's adapter fields.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingBrandAdapter$ShoppingBrandViewHolder(this, layoutInflater.inflate(R.layout.item_shopping_brand_view,parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ShoppingBrandAdapter$ShoppingBrandViewHolder){
            ShoppingBrandAdapter$ShoppingBrandViewHolder viewHolder = (ShoppingBrandAdapter$ShoppingBrandViewHolder) holder;
            viewHolder.bind(getItem(position),position);
        }
    }
}
