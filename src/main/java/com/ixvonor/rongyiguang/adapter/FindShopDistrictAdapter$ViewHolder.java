/*
 * Plain holder for a district list row, cached in the row view's tag; the constructor injects
 * nameView through ButterKnife.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FindShopDistrictAdapter$ViewHolder
{

    TextView nameView;

    final FindShopDistrictAdapter adapter;

    public FindShopDistrictAdapter$ViewHolder(FindShopDistrictAdapter adapter, View view)
    {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
