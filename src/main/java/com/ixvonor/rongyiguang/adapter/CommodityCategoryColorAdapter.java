/*
 * Lists color options in a RecyclerView and marks one as picked. Row holders change
 * selectedPosition and call listener when tapped, and binding styles each row from
 * selectedPosition.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CategoryColor;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class CommodityCategoryColorAdapter extends BaseRecyclerViewAdapter<CategoryColor> {

    /**
     * Starts at 0, so the first color shows as picked before any tap; the row holder writes this
     * field directly.
     */
    int selectedPosition = 0;

    protected CommodityCategoryColorAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityCategoryColorAdapter$NameViewHolder(layoutInflater.inflate(R.layout.item_district_view_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommodityCategoryColorAdapter$NameViewHolder) {
            // Name and the 16 sp text size are set only for a non-empty name, so a recycled row
            // with an empty name keeps its previous text.
            if (StringHelper.isNotEmpty(items.get(position).name)) {
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setText(items.get(position).name);
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setTextSize(16);
            }
            if (selectedPosition == position) {
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.spec_text_selected));
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(R.drawable.spec_color_selected_bg);
            } else {
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                ((CommodityCategoryColorAdapter$NameViewHolder) holder).mTvName.setBackgroundResource(R.drawable.spec_color_normal_bg);
            }
        }
    }

    /**
     * Told the row position on each tap; taps still move the highlight when it is null.
     */
    OnRecyclerViewClickListener listener;

}
