/*
 * Base adapter for list views that holds a List of items along with the shared Context and
 * LayoutInflater; subclasses still supply getView.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础adapter
 */
public abstract class BaseAbstractAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater layoutInflater;
    protected List<T> items = new ArrayList<T>();

    public BaseAbstractAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list by reference; passing null makes getCount return 0.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {

        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }


}
