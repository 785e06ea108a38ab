/*
 * Feeds a grid of subcategory names and draws one cell as picked, chosen by index. Items and
 * context come from the base adapter; CommodityCategoryAdapter sets the picked index and asks for
 * redraws.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityCategory;

public class CommodityCategoryChildAdapter extends BaseAbstractAdapter<CommodityCategory> {

    private LayoutInflater layoutInflater;

    /**
     * Index of the highlighted cell; -1 highlights nothing.
     */
    public int selectedPosition = -1;

    public CommodityCategoryChildAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index; the cells repaint only after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommodityCategoryChildAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_sub_view, null, false);
            holder = new CommodityCategoryChildAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommodityCategoryChildAdapter$ViewHolder) convertView.getTag();
        }
        // The picked cell gets white text on the selected background, the others gray text on the
        // normal one. Both branches set color and background, so a recycled cell never keeps the
        // other state.
        if (selectedPosition == position) {
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.white_bg));
            holder.mTvName.setBackgroundResource(R.drawable.category_child_selected_bg);
        } else {
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            holder.mTvName.setBackgroundResource(R.drawable.category_child_normal_bg);
        }
        holder.mTvName.setText(items.get(position).categoryName);
        return convertView;
    }

}
