/*
 * Adapts a cursor of shops and malls to a RecyclerView. onCreateViewHolder inflates the list item
 * layout into a ShopMallsViewHolder. The cursor-based bindViewHolder turns the current cursor row
 * into a ShopMall and passes it to the holder's bind. Holders call getMall to resolve a tapped
 * position and read mContext for images and navigation. The base class is built with no cursor, so
 * one has to be set before rows are read.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;

public class ShopMallsCursorAdapter extends BaseAbstractRecycleCursorAdapter {
    private final LayoutInflater layoutInflater;
    final Context mContext;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        // Casts the holder and dispatches to the typed overload. This relies on onCreateViewHolder
        // producing only ShopMallsViewHolder instances.
        this.bindViewHolder((ShopMallsCursorAdapter$ShopMallsViewHolder) viewHolder, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMallViewHolder(parent, viewType);
    }

    public ShopMallsCursorAdapter(Context context) {
        super(context, null, 0);
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void bindViewHolder(ShopMallsCursorAdapter$ShopMallsViewHolder viewHolder, Cursor cursor) {
        ShopMall mall = getMallFromCursor(cursor);
        viewHolder.bind(mall);
    }

    // Reads from the adapter's own cursor; the argument only serves as a null check.
    public ShopMall getMallFromCursor(Cursor cursor) {
        ShopMall mall = null;
        if (cursor != null) {
            mall = ShopMall.fromCursor(mCursor);
        }
        return mall;
    }

    public ShopMall getMall(int position) {
        ShopMall mall = null;
        // Moves the adapter's shared cursor to the position, so later reads of mCursor see that
        // row. An empty cursor or a position at or past the count gives null; for example, a count
        // of 3 with position 3 returns null.
        if (position < mCursor.getCount() && mCursor.getCount() > 0) {
            mCursor.moveToPosition(position);
            mall = ShopMall.fromCursor(mCursor);
        }
        return mall;
    }


    /**
     * Overridden empty, so content-change notifications take no action in this adapter.
     */
    @Override
    protected void onContentChanged() {
    }

    public ShopMallsCursorAdapter$ShopMallsViewHolder createMallViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_info_list_view, parent, false);
        return new ShopMallsCursorAdapter$ShopMallsViewHolder(v, this);
    }
}
