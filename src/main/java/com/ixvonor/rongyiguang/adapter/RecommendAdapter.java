/*
 * Lists Recommend items as content rows, with a spacer row at the bottom and no header. Each
 * content row is built with a reference to this adapter. When a row is bound, it receives its
 * Recommend item together with the placeholder drawable that the adapter loads once in its
 * constructor.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.RecommendViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.Recommend;

public class RecommendAdapter extends BaseMultipleItemAdapter<Recommend> {
    public Drawable placeholderDrawable;
    public RecommendAdapter(Context context) {
        super(context);
        // The placeholder is loaded once and shared by every content row through bindData.
        placeholderDrawable=mContext.getResources().getDrawable(R.drawable.white_crab);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
        // This adapter has no header, so it returns null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup viewGroup) {
        return new RecommendViewHolder(layoutInflater.inflate(R.layout.item_recommend, viewGroup, false),this);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup viewGroup) {
        return new SpaceViewHolder(layoutInflater.inflate(R.layout.item_space, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only content rows are bound. Spacer rows keep their inflated layout as it is.
        if (viewHolder instanceof RecommendViewHolder){
            Recommend recommend=getItem(i);
            ((RecommendViewHolder)viewHolder).bindData(recommend,placeholderDrawable);
        }
    }
}
