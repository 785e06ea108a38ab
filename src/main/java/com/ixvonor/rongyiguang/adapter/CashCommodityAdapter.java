/*
 * Multi-item RecyclerView adapter for cash commodities. It builds no header, one content holder
 * per commodity card and a spacer holder as the bottom row. The constructor sets footerCount to
 * one, which the base class reads. Only commodity holders are bound, each with getItem(position).
 * The holder reads headerCount and items from this adapter to lay out cells and open detail.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.model.CashCommodityListModel;

public class CashCommodityAdapter extends BaseMultipleItemAdapter<CashCommodityListModel.CashCommodityLisItem> {


    public CashCommodityAdapter(Context context) {
        super(context);
        // This adapter never changes headerCount, so the holders' margin parity and click index
        // work with whatever value the base class holds.
        this.footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        // Returns no header holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return new CashCommodityAdapter$CashCommodityViewHolder(layoutInflater.inflate(R.layout.item_shop_product_info_view, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        // The bottom row is only a spacer view and needs no binding.
        return new SpaceViewHolder(layoutInflater.inflate(R.layout.include_brand_space_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spacer holder fails this check and is left unbound.
        if (holder instanceof CashCommodityAdapter$CashCommodityViewHolder) {
            CashCommodityListModel.CashCommodityLisItem item = getItem(position);
            ((CashCommodityAdapter$CashCommodityViewHolder) holder).bind(item);
        }
    }
}
