/*
 * Adapter for the exclusive shopping-guide list. It has one header row from createHeaderHolder,
 * then content rows from createContentHolder that are filled in onBindViewHolder, and
 * createBottomHolder returns null. Content holders write the long-pressed row's position into
 * clickedPosition, which callers read back with getClickedPosition.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseMultipleItemAdapter;
import com.ixvonor.rongyiguang.bean.ShoppingGuideListInfo;

/**
 * 专属店小二
 */

public class ExclusiveShoppingGuideAdapter extends BaseMultipleItemAdapter<ShoppingGuideListInfo> {
    /**
     * Adapter position of the row last long-pressed; it stays 0 until a context menu is first
     * opened.
     */
    private int clickedPosition;
    public ExclusiveShoppingGuideAdapter(Context context) {
        super(context);
        // Set after super so this value of one header row replaces whatever the base constructor
        // left.
        headerCount = 1;
    }

    public int getHeaderCount() {
        return headerCount;
    }
    public void setClickedPosition(int position){
        clickedPosition = position;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }
    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder(layoutInflater.inflate(R.layout.adapter_shopping_guide_header, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return new ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder(layoutInflater.inflate(R.layout.shopping_guide_card_content, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders need no data, so only content holders are bound; getItem receives the
        // adapter position unchanged.
        if (holder instanceof ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder) {
            ((ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder) holder).bind(getItem(position));
        }
    }
}
