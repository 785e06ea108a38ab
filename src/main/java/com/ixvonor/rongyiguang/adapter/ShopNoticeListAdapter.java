/*
 * Lists shop notices in a RecyclerView. onCreateViewHolder inflates the notice item layout into a
 * ShopNoticeListViewHolder. onBindViewHolder fetches the item at the position with getItem and
 * hands it to the holder's bind. Holders read the three status drawables, mContext and the item
 * click listener from this adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;

public class ShopNoticeListAdapter extends BaseRecyclerViewAdapter<ShopNoticeListModel.ShopNoticeData> {
    /**
     * Field initializers run only after the superclass constructor returns, so mContext must
     * already be set by BaseRecyclerViewAdapter's constructor. These drawables are loaded once and
     * shared by all rows.
     */
    Drawable goingStatusDrawable = mContext.getResources().getDrawable(R.drawable.notice_status_going);
    Drawable comingStatusDrawable = mContext.getResources().getDrawable(R.drawable.notice_status_coming);
    Drawable endedStatusDrawable = mContext.getResources().getDrawable(R.drawable.notice_status_ended);

    /**
     * This listener may stay null; holders check it before reporting praise taps (id 0) and ask
     * taps (id 1).
     */
    AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopNoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_shop_notice_list, parent, false);
        return new ShopNoticeListAdapter$ShopNoticeListViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder producing only this holder type.
        ShopNoticeListAdapter$ShopNoticeListViewHolder viewHolder = (ShopNoticeListAdapter$ShopNoticeListViewHolder) holder;
        if (viewHolder != null) {
            ShopNoticeListModel.ShopNoticeData info = getItem(position);
            // A null item is skipped, and the row keeps its earlier content.
            if (info != null) {
                viewHolder.bind(info);
            }
        }
    }
}
