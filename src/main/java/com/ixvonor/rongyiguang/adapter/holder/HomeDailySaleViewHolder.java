/*
 * Shows the daily-deal row. bind hands the deal data to a DailySpikeView and keeps the "more" URL,
 * and tapping the more view opens that URL in WebDetailActivity. A tap on a single deal is
 * recorded in a ClickLog and passed to HomeAdapter.openTarget. The holder registers itself as the
 * spike view's item click listener, so injection must run before that registration.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.DailySale;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.DailySpikeView;

/**
 * 每日好价.
 */
public class HomeDailySaleViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {

    TextView tvMore;
    DailySpikeView dsvDailySale;

    private int layoutId = R.layout.item_home_daily_sale_view;
    private Context mContext;
    HomeAdapter homeAdapter;
    private String dailySaleUrl;

    public HomeDailySaleViewHolder(View itemView, HomeAdapter adapter) {
        super(itemView);
        homeAdapter = adapter;
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        dsvDailySale.setOnItemClickListener(this);
    }

    public void bind(DailySale dailySale) {
        // Data without any deal entries is ignored, so the view and dailySaleUrl keep their
        // earlier values.
        if (dailySale != null && dailySale.dailySaleList != null && dailySale.dailySaleList.size() > 0) {
            dsvDailySale.setData(dailySale);
            dailySaleUrl = dailySale.dailySaleUrl;
        }
    }

    void openDailySaleUrl() {
        // An empty or never-set URL makes the tap do nothing.
        if (StringHelper.isNotEmpty(dailySaleUrl)) {
            Intent intent = new Intent(mContext, WebDetailActivity.class);
            intent.putExtra("url", dailySaleUrl);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The deal is looked up from the spike view's own adapter at the clicked position.
        DailySale.DailySaleList item = dsvDailySale.getAdapter().getItem(position);
        if (item != null) {
            ClickLog clickLog = new ClickLog();
            clickLog.page = "Home";
            clickLog.forum = "DailySale";
            // Positions are logged one-based, so the first deal (position 0) is recorded as "1".
            clickLog.position = "" + (position + 1);
            clickLog.type = String.valueOf(item.type);
            clickLog.content = item.typeVal;
            if (StringHelper.isNotEmpty(String.valueOf(item.type))) {
                homeAdapter.openTarget(String.valueOf(item.type), item.typeVal, clickLog);
            }
        }
    }

}
