/*
 * Shows one row per province, relying on the base adapter for the context, the inflater and the
 * item list. Each row's holder builds its own city and county tree when it is bound.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ProvinceData;

public class ChooseAdministrativeAreaAddressAdapter extends BaseRecyclerViewAdapter<ProvinceData> {

    /**
     * @param context The current context.
     */
    public ChooseAdministrativeAreaAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this adapter so it can reach the context when it builds trees and
        // finishes the activity.
        return new ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder(layoutInflater.inflate(R.layout.item_area_address_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder) holder).bind(items.get(position));
    }

}
