/*
 * Holds one category name cell in the spec list. bind fills in the text and picks the selected or
 * normal style by comparing the row position with the adapter's shared currentPosition. onSelect
 * moves that selection to the tapped row, tells the adapter's listener and redraws both the old
 * and the new row.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Category;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class CommodityCategorySpecAdapter$NameViewHolder extends RecyclerView.ViewHolder {
    TextView tvName;
    private CommodityCategorySpecAdapter adapter;

    public CommodityCategorySpecAdapter$NameViewHolder(View view, CommodityCategorySpecAdapter adapter)
    {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    public void bind(Category s, int pos)
    {
        // A null item leaves the recycled view with whatever text and colors it had last.
        if (s != null)
        {
            if (StringHelper.isNotEmpty(s.name))
            {
                tvName.setText(s.name);
                tvName.setTextSize(16.0F);
            }
            // Example: with currentPosition 2, row 2 gets the selected color and background and
            // returns early, while every other row falls through to the normal style.
            if (adapter.currentPosition == pos)
            {
                tvName.setTextColor(adapter.mContext.getResources().getColor(R.color.spec_text_selected));
                tvName.setBackgroundResource(R.drawable.spec_color_selected_bg);
                return;
            }
            tvName.setTextColor(adapter.mContext.getResources().getColor(R.color.text_dark));
            tvName.setBackgroundResource(R.drawable.spec_color_normal_bg);
        }
    }

    void onSelect()
    {
        // redraw both the previously and the newly selected item
        int i = adapter.currentPosition;
        adapter.currentPosition = getLayoutPosition();
        // The listener is optional; when it is unset, the selection still moves and both rows
        // still redraw.
        if (adapter.onRecyclerViewClickListener != null)
            adapter.onRecyclerViewClickListener.onItemClick(getLayoutPosition());
        adapter.notifyItemChanged(i);
        adapter.notifyItemChanged(adapter.currentPosition);
    }
}
