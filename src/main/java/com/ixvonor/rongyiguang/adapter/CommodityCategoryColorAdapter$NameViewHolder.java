/*
 * Holds one color cell's name view and moves the color adapter's selection to this row when
 * tapped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityCategoryColorAdapter$NameViewHolder extends RecyclerView.ViewHolder {
    TextView mTvName;

    private CommodityCategoryColorAdapter adapter;

    public CommodityCategoryColorAdapter$NameViewHolder(View view, CommodityCategoryColorAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    void select() {
        // Keeps the old index so both rows can rebind after the listener runs: moving from 1 to 4
        // redraws rows 1 and 4 only, and tapping the picked row rebinds it twice.
        int pre = adapter.selectedPosition;
        adapter.selectedPosition = getPosition();
        if (adapter.listener != null) {
            adapter.listener.onItemClick(getPosition());
        }
        adapter.notifyItemChanged(pre);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
