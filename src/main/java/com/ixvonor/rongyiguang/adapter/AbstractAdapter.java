/*
 * Base for the app's list adapters: subclasses supply getView and read their rows from mListData,
 * while setListData swaps the list and redraws.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over mListData; a null list has no rows.
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected List<T> mListData;

    public AbstractAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show only
     * after another notifyDataSetChanged.
     */
    public void setListData(List<T> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows move.
        return position;
    }
}
