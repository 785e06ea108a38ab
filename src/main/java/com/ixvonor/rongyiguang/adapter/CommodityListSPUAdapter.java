/*
 * Adapter for the commodity list. Every row inflates the SPU item layout into a
 * CommodityListSPUViewHolder, and binding hands that holder the item at the row position. The
 * holders reach back into this adapter for its context and its items.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.ixvonor.rongyiguang.R;

import com.ixvonor.rongyiguang.model.CommodityListBySPUModel$CommodityListBySPUData;

public class CommodityListSPUAdapter extends BaseRecyclerViewAdapter<CommodityListBySPUModel$CommodityListBySPUData> {
    public CommodityListSPUAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityListSPUAdapter$CommodityListSPUViewHolder(layoutInflater.inflate(R.layout.item_commodity_spu_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check guards the cast; a holder of any other type is left unbound.
        if (holder instanceof CommodityListSPUAdapter$CommodityListSPUViewHolder) {

            ((CommodityListSPUAdapter$CommodityListSPUViewHolder) holder).bind(getItem(position));
        }
    }
}
