/*
 * Keeps the items in its own list, which subclasses read through getItem and change through
 * addItems and clearAll.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items.
 */
public abstract class RecyclerArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final ArrayList<T> items = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<T> newItems, int position) {
        // position must be 0 to items.size(), or addAll throws; with 5 items, adding 3 at position
        // 5 reports rows 5 to 7 as inserted.
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
