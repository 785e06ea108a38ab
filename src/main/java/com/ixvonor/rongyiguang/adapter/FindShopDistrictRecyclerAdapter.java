/*
 * RecyclerView adapter for district names, backed by the base class's Filter list. Each row
 * inflates the district layout and shows one item's name, and the row holder handles taps.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;

public class FindShopDistrictRecyclerAdapter extends BaseRecyclerViewAdapter<Filter> {

    public FindShopDistrictRecyclerAdapter(Context c) {
        super(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter twice: once as the source for getItem and once as the owner whose
        // mContext starts the activity.
        return new FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder(this,
                layoutInflater.inflate(R.layout.item_district_view_higher, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder) holder).tvName.setText(
                items.get(position).name
        );
    }
}
