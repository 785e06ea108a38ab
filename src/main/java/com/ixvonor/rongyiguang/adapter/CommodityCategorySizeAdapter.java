/*
 * Lists size options in a RecyclerView with one picked row, in the same flow as the color list:
 * taps move selectedPosition through the row holder, and binding restyles each row from it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CategorySize;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class CommodityCategorySizeAdapter extends BaseRecyclerViewAdapter<CategorySize> {

    /**
     * 0 means the first size shows as picked before any tap; the holder writes this
     * package-private field directly.
     */
    int selectedPosition = 0;

    protected CommodityCategorySizeAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityCategorySizeAdapter$NameViewHolder(layoutInflater.inflate(R.layout.item_district_view_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommodityCategorySizeAdapter$NameViewHolder) {
            if (StringHelper.isNotEmpty(items.get(position).name)) {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setText(items.get(position).name);
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextSize(16);
            }
            // Both branches set text color and background, so a recycled row never carries another
            // row's highlight.
            if (selectedPosition == position) {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.spec_text_selected));
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(R.drawable.spec_color_selected_bg);
            } else {
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                ((CommodityCategorySizeAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(R.drawable.spec_color_normal_bg);
            }
        }
    }

    /**
     * Receives the tapped position; when it is left null, a tap only moves the highlight.
     */
    OnRecyclerViewClickListener listener;

}
