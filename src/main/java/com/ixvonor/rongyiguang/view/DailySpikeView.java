/*
 * Owns its DailySpikeAdapter, created in the constructor and returned by getAdapter, so callers
 * send data through setData and clicks through setOnItemClickListener instead of setting an
 * adapter. setData copies the server time, replaces the adapter's items and refreshes it before
 * scrolling.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.adapter.DailySpikeAdapter;
import com.ixvonor.rongyiguang.bean.DailySale;

/**
 * Horizontal row of the daily spike cards, timed against the server's clock, that opens on the
 * current one.
 */
public class DailySpikeView extends RecyclerView {
    private final DailySpikeAdapter adapter;

    public DailySpikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DailySpikeAdapter(context);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setData(DailySale dailySale) {
        adapter.serverTime = dailySale.nowDate;
        adapter.getItems().clear();
        adapter.getItems().addAll(dailySale.dailySaleList);
        adapter.notifyDataSetChanged();
        // Scrolls only after notifyDataSetChanged, so that the position exists among the new
        // items; the index comes from the DailySale bean.
        scrollToPosition(dailySale.currentPosition);
    }

    @Override
    public DailySpikeAdapter getAdapter() {
        return adapter;
    }
}
