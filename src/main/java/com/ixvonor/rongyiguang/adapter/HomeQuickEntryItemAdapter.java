/*
 * Shows QuickEntry items in a RecyclerView, one quick-entry cell per item, and passes taps to an
 * optional listener. Each holder keeps a reference to this adapter and reads listener and the item
 * list from it at click time, so a listener set after cells exist still applies to them.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.QuickEntry;

public class HomeQuickEntryItemAdapter extends BaseRecyclerViewAdapter<QuickEntry>{
    /**
     * Package-visible so the holder can read it; while null, taps are ignored.
     */
    HomeQuickEntryItemAdapter$OnQuickClickListener listener;

    public HomeQuickEntryItemAdapter(Context context) {
        super(context);
    }

    public void setOnQuickClickListener(HomeQuickEntryItemAdapter$OnQuickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.item_home_quick_entry_view, parent, false);
        return new HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound.
        if (holder instanceof HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder) {
            ((HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder) holder).bind(items.get(position));
        }
    }
}
