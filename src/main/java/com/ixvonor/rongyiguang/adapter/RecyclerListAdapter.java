/*
 * Lets a list or grid view show a BaseRecyclerViewAdapter: counts and items come from that
 * adapter, and getView asks it to create and bind holders. setListData replaces the wrapped
 * adapter's items and then redraws the list.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Shows the rows of a BaseRecyclerViewAdapter in a list or grid view: each row is a holder of that
 * adapter, kept in the row's tag and bound again when the row is reused.
 */
public class RecyclerListAdapter<T> extends BaseAdapter {
    private final BaseRecyclerViewAdapter<T> mAdapter;

    public RecyclerListAdapter(BaseRecyclerViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setListData(List<T> list) {
        mAdapter.clearItems();
        mAdapter.addItems(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public T getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets a holder from the wrapped adapter for its row's view type; a reused row
        // takes back the holder saved in its tag.
        RecyclerView.ViewHolder holder = convertView == null
                ? mAdapter.onCreateViewHolder(parent, mAdapter.getItemViewType(position))
                : (RecyclerView.ViewHolder) convertView.getTag();
        // Set on every call, so a row made here carries its holder whenever it comes back as
        // convertView.
        holder.itemView.setTag(holder);
        mAdapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
