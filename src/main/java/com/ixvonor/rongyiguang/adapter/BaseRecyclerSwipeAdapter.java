/*
 * Base recycler adapter with swipe support that holds an ArrayList of items. Before reporting each
 * list edit, it closes open swiped rows through BaseSwipeAdapter's closeItem or closeAllExcept.
 * headerCount is private and stays 0, so list indexes and adapter positions coincide.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerSwipeAdapter<T> extends BaseSwipeAdapter {
    protected final String TAG = getClass().getSimpleName();
    public final Context mContext;
    protected final LayoutInflater layoutInflater;
    protected ArrayList<T> items = new ArrayList<T>();
    private int headerCount = 0;

    public BaseRecyclerSwipeAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }


    public T getItem(int position) {
        T data = null;
        if (position >= 0 && position < items.size()) {
            data = items.get(position);
        }
        return data;
    }

    public void removeItem(int position) {
        if (position < items.size()) {
            items.remove(position);
            // The row is closed before its removal is announced, so no swipe state stays open at
            // that position.
            closeItem(position+headerCount);
            notifyItemRemoved(position+headerCount);
        }
    }



    public void clearItems() {
        int size = items.size();
        if (size > 0) {
            // Passing null excepts no row, so every open swipe closes before positions shift.
            closeAllExcept(null);
            items.clear();
            notifyItemRangeRemoved(headerCount, size);
        }
    }

    public void insertItems(List<T> data, int position) {
        if (position <= items.size() && data != null && data.size() > 0) {
            closeAllExcept(null);
            items.addAll(position, data);
            notifyItemRangeInserted(headerCount + position, data.size());
        }
    }

    public void addItems(List<T> data) {
        // Appending is an insert at the current size.
        insertItems(data, items.size());
    }
}
