/*
 * Lists floor filters as plain text rows, one per Filter, and recolors each row every time it is
 * bound.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvonor.rongyiguang.bean.Filter;

/**
 * Floor picker rows; the floor marked with changeTextColor is shown in red.
 */
public class MallShoppingGuideFloorSelectAdapter extends AbstractAdapter<Filter> {

    public MallShoppingGuideFloorSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is recolored on each bind, so a row that was red turns dark gray when it
        // shows an unmarked floor.
        TextView row = (TextView) (convertView != null ? convertView
                : mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        Filter floor = mListData.get(position);
        row.setText(floor.getName());
        row.setTextColor(floor.changeTextColor ? Color.RED : Color.DKGRAY);
        return row;
    }
}
