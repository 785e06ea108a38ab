/*
 * Caches one grid cell's name view, found once per inflated cell and reused whenever the grid
 * recycles that cell.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityCategoryChildAdapter$ViewHolder {
    TextView mTvName;

    final CommodityCategoryChildAdapter adapter;

    public CommodityCategoryChildAdapter$ViewHolder(CommodityCategoryChildAdapter adapter, View view) {
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }
}
