/*
 * Caches a group row's name and divider views, filled from the row by ButterKnife, so getGroupView
 * can restyle them without searching again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityCategoryAdapter$GroupViewHolder {

    TextView mTvName;

    TextView mViewDivide;

    final CommodityCategoryAdapter adapter;

    public CommodityCategoryAdapter$GroupViewHolder(CommodityCategoryAdapter adapter, View view) {
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }
}
