/*
 * Shows commodity tags as cards, one text row per string in items, with no click handling. Each
 * holder wires its name view through ButterKnife when it is created. Binding only sets that view's
 * text from the string at the same position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.ixvonor.rongyiguang.R;

/**
 * 商品 tag
 */
public class CommodityTagAdapter extends BaseRecyclerViewAdapter<String> {

    public CommodityTagAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is ignored.
        return new NameViewHolder(layoutInflater.inflate(R.layout.item_district_view_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NameViewHolder) holder).mTvName.setText(items.get(position));
    }

    public static class NameViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;

        public NameViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }
}
