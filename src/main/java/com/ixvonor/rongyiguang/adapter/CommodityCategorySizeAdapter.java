package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.bean.CategorySize;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Same selection logic as the colour adapter. Index 0 is highlighted initially.
 */
public class CommodityCategorySizeAdapter extends BaseRecyclerViewAdapter<CategorySize> {

    int selectedPosition = 0;

    protected CommodityCategorySizeAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommodityCategorySizeAdapter$NameViewHolder vh = new CommodityCategorySizeAdapter$NameViewHolder(layoutInflater.inflate(2130903434, parent, false), this);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommodityCategorySizeAdapter$NameViewHolder) {
            if (StringHelper.isNotEmpty(items.get(position).name)) {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setText(items.get(position).name);
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextSize(16);
            }
            // Colour and background are set in both branches so recycled holders lose any previous
            // highlight.
            if (selectedPosition == position) {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(2131230729));
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(2130838113);
            } else {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(2131230852));
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(2130838110);
            }
        }
    }

    /**
     * May be null. select() skips the callback in that case.
     */
    OnRecyclerViewClickListener listener;

}
