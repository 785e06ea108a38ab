/*
 * Lists SearchHistory entries as simple text rows, each showing getName(), and reuses the row view
 * when one is given.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvonor.rongyiguang.bean.SearchHistory;

/**
 * Past search words, one row each.
 */
public class SearchHistoryAdapter extends AbstractAdapter<SearchHistory> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        // getCount is 0 while no list is set, so rows are only drawn once setListData has given
        // one.
        row.setText(mListData.get(position).getName());
        return row;
    }
}
