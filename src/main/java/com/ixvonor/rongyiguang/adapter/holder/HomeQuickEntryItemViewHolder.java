/*
 * Fills the header's quick-entry grid. The constructor sets up a grid layout manager with the
 * given column count and an adapter whose click listener logs the tap and asks HomeAdapter to open
 * the entry's target. bindEntries replaces the adapter's items with a new list.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import com.ixvonor.rongyiguang.adapter.HomeQuickEntryItemAdapter$OnQuickClickListener;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.adapter.HomeQuickEntryItemAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.QuickEntry;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;

import java.util.ArrayList;

public class HomeQuickEntryItemViewHolder extends RecyclerView.ViewHolder {
    RecyclerView              quickEntryList;

    HomeAdapter               homeAdapter;
    HomeQuickEntryItemAdapter quickEntryAdapter;

    private Context mContext;
    private int     spanCount = 4;

    public HomeQuickEntryItemViewHolder(View itemView, HomeAdapter homeAdapter, int columnCount) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        this.homeAdapter = homeAdapter;
        quickEntryAdapter = new HomeQuickEntryItemAdapter(mContext);
        spanCount = columnCount;
        quickEntryList.setLayoutManager(new PictureGridLayoutManager(mContext, spanCount));
        // A click builds a ClickLog with a 1-based position, so the third entry logs "3". The
        // target opens only when quickType is non-empty; otherwise the log is not passed on.
        quickEntryAdapter.setOnQuickClickListener(new HomeQuickEntryItemAdapter$OnQuickClickListener() {
            @Override
            public void onEntryClick(QuickEntry quickEntry, int position) {
                if (quickEntry != null) {
                    ClickLog log = new ClickLog();
                    log.page = "Home";
                    log.forum = "QuickEntry";
                    log.position = (position + 1) + "";
                    log.type = quickEntry.quickType;
                    log.content = quickEntry.quickTypeVal;
                    if (StringHelper.isNotEmpty(quickEntry.quickType)) {
                        // The outer field is read at click time, so whichever HomeAdapter it holds
                        // then is the one used.
                        HomeQuickEntryItemViewHolder.this.homeAdapter.openTarget(quickEntry.quickType,
                                quickEntry.quickTypeVal, log);
                    }
                }
            }
        });
        quickEntryList.setAdapter(quickEntryAdapter);
    }

    public void bindEntries(ArrayList<QuickEntry> quickEntries) {
        // Items are cleared first, so a null or empty list leaves the grid empty.
        quickEntryAdapter.clearItems();
        if (quickEntries != null && quickEntries.size() > 0) {
            // A fresh layout manager is installed on every non-empty bind.
            quickEntryList.setLayoutManager(new PictureGridLayoutManager(mContext, spanCount));
            quickEntryAdapter.addItems(quickEntries);
        }
    }
}
