/*
 * Generic RecyclerView adapter base that owns a List of items plus the Context and LayoutInflater;
 * subclasses add holder creation and binding. Each edit method changes the list and sends a
 * matching position-level notification. Edits do nothing when the position is past the end.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String TAG = getClass().getSimpleName();
    public final Context mContext;
    protected final LayoutInflater layoutInflater;
    protected List<T> items = new ArrayList<T>();


    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<T> getItems() {
        return items;
    }


    /**
     * Returns null for any index outside 0 to size-1 instead of throwing.
     */
    public T getItem(int position) {
        T data = null;
        if (position >= 0 && position < items.size()) {
            data = items.get(position);
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void removeItem(int position) {
        if (position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void insertItem(T data, int position) {
        // The position may equal size, which appends. For example, with 3 items, position 3 adds
        // at the end and position 4 is ignored.
        if (position <= items.size()) {
            items.add(position, data);
            notifyItemInserted(position);
        }
    }

    public void addItem(T data) {
        insertItem(data, items.size());
    }

    public void clearItems() {
        int size = items.size();
        if (size > 0) {
            // size is read before clear so the removed range can still be reported.
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public void insertItems(List<T> data, int position) {
        if (position <= items.size() && null != data && data.size() > 0) {
            items.addAll(position, data);
            notifyItemRangeChanged(position, data.size());
        }
    }

    public void addItems(List<T> data) {
        insertItems(data, items.size());
    }
}
