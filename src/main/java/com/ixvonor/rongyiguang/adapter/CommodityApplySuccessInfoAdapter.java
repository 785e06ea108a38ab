/*
 * Shows a list of ApplySuccessInfo entries in a RecyclerView, one inflated row per item.
 * onBindViewHolder writes each item's title and name into the row's two text views, reading items
 * and layoutInflater from the inherited base adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ApplySuccessInfo;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class CommodityApplySuccessInfoAdapter extends BaseRecyclerViewAdapter<ApplySuccessInfo> {
    public CommodityApplySuccessInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        return new CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder(layoutInflater.inflate(R.layout.item_commodity_apply_success_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder vh = (CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder) holder;
        if (vh != null) {
            ApplySuccessInfo bean = items.get(position);
            if (bean != null) {
                // An empty title or name leaves the view untouched, so it keeps whatever text the
                // reused row last showed.
                if (StringHelper.isNotEmpty(bean.title)) {
                    vh.title.setText(bean.title);
                }
                if (StringHelper.isNotEmpty(bean.name)) {
                    // The view held in date is filled from bean.name.
                    vh.date.setText(bean.name);
                }
            }
        }
    }
}
