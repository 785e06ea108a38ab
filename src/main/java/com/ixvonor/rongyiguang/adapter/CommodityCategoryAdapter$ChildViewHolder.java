/*
 * Holds the grid of one child row; the constructor fills mGvChild from the given view and keeps
 * the owning expandable adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class CommodityCategoryAdapter$ChildViewHolder {
    FullyExpandedGridView mGvChild;

    final CommodityCategoryAdapter adapter;

    public CommodityCategoryAdapter$ChildViewHolder(CommodityCategoryAdapter adapter, View view) {
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }
}
