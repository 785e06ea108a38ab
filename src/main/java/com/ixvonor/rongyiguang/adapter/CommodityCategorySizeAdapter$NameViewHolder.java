/*
 * Holds one size cell's name view and, on tap, moves the size adapter's selection to this row.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityCategorySizeAdapter$NameViewHolder extends RecyclerView.ViewHolder {
    TextView mTvName;

    private CommodityCategorySizeAdapter adapter;

    public CommodityCategorySizeAdapter$NameViewHolder(View view, CommodityCategorySizeAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    void select() {
        // Stores the old index first so both rows can be rebound after the listener runs: going
        // from 0 to 2 rebinds rows 0 and 2 and leaves the rest alone.
        int pre = adapter.selectedPosition;
        adapter.selectedPosition = getPosition();
        if (adapter.listener != null) {
            adapter.listener.onItemClick(getPosition());
        }
        adapter.notifyItemChanged(pre);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
