/*
 * Recycler adapter that places headerCount header rows before the data items and footerCount
 * footer rows after them. getItemViewType splits every adapter position into these three bands and
 * returns an ITEM_TYPE ordinal. onCreateViewHolder maps that ordinal to one of three abstract
 * factory methods. The list edits shift their notify positions by headerCount and getItem
 * subtracts it, so an item's adapter position is always its list index plus headerCount.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 可以添加header和footer的adapter
 */
public abstract class BaseMultipleItemAdapter<T> extends BaseRecyclerViewAdapter<T> {
    /**
     * Callers assign this directly, and every position mapping below reads it.
     */
    public int headerCount;
    protected int footerCount;

    public BaseMultipleItemAdapter(Context context) {
        super(context);
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    //判断当前item是否是HeadView
    public boolean isHeader(int posotion) {
        return headerCount != 0 && (posotion < headerCount);
    }

    //判断当前item是否是FooterView
    public boolean isFooter(int posotion) {
        // With 1 header, 3 items and a footer, positions 4 and above are footer rows.
        return footerCount != 0 && (posotion >= (headerCount + super.getItemCount()));
    }


    @Override
    public void removeItem(int position) {
        if (position < items.size()) {
            items.remove(position);
            // The adapter position is the list index plus headerCount; for example, index 0 with
            // two headers is position 2.
            notifyItemRemoved(headerCount + position);
        }
    }

    @Override
    public void insertItem(T data, int position) {
        if (position <= items.size()) {
            items.add(position, data);
            notifyItemInserted(headerCount + position);
        }
    }

    @Override
    public void clearItems() {
        int size = items.size();
        if (size > 0) {
            items.clear();
            notifyItemRangeRemoved(headerCount, size);
        }
    }

    @Override
    public void insertItems(List<T> data, int position) {
        if (position <= items.size() && data != null && data.size() > 0) {
            items.addAll(position, data);
            notifyItemRangeChanged(headerCount + position, data.size());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            viewHolder = createHeaderHolder(parent);
        } else if (viewType == BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            viewHolder = createContentHolder(parent);
        } else if (viewType == BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            viewHolder = createBottomHolder(parent);
        }
        // An unknown view type leaves the holder null.
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = super.getItemCount();
        if (headerCount != 0 && position < headerCount) {
            // 头部
            return BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (footerCount != 0 && position >= (dataItemCount + headerCount)) {
            // 底部
            return BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
        } else {
            //中间
            return BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
        }
    }

    @Override
    public T getItem(int position) {
        // A header position gives a negative itemPos, which the base getItem turns into null.
        // Footer positions are caught by the check below.
        final int itemPos = position - headerCount;
        if (itemPos >= super.getItemCount()) {
            return null;
        }
        return super.getItem(itemPos);
    }

    @Override
    public int getItemCount() {
        // For example, 1 header, 5 items and 1 footer report 7 rows.
        return headerCount + super.getItemCount() + footerCount;
    }


    public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createBottomHolder(ViewGroup parent);

}
