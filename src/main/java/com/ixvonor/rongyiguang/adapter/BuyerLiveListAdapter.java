/*
 * RecyclerView adapter for the buyer live list. It inflates one row layout per holder and passes
 * itself to the holder twice, once for context and once for item lookup. Each bind hands
 * getItem(position) to the holder. Items and the context come from BaseRecyclerViewAdapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;

/**
 * 直播列表
 */
public class BuyerLiveListAdapter extends BaseRecyclerViewAdapter<MallLiveDetail> {

    public BuyerLiveListAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same live-row holder; viewType is ignored.
        return new BuyerLiveListAdapter$BuyerLiveViewHolder(this, layoutInflater.inflate(R.layout.item_buyer_live_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof BuyerLiveListAdapter$BuyerLiveViewHolder) {
            MallLiveDetail item = getItem(position);
            ((BuyerLiveListAdapter$BuyerLiveViewHolder) holder).bind(item);
        }
    }
}
