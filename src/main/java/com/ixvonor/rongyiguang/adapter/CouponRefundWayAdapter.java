/*
 * Shows refund reasons as single-choice rows: a tap stores the row index and redraws the list, and
 * getSelectedReason reads the reason at that index.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Single choice among refund reasons; the first is chosen until a row is tapped.
 */
public class CouponRefundWayAdapter extends AbstractAdapter<String> {
    /**
     * Starts at 0 and is not reset when setData gives a new list, so the index carries over to the
     * new reasons.
     */
    private int selectedIndex;

    public CouponRefundWayAdapter(Context context) {
        super(context);
    }

    public void setData(List<String> reasons) {
        setListData(reasons);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public String getSelectedReason() {
        // An index past the end gives null: index 3 with three reasons gives null, and so does any
        // index when no list is set, since getCount is then 0.
        return selectedIndex < getCount() ? mListData.get(selectedIndex) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : mLayoutInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(mListData.get(position));
        row.setChecked(position == selectedIndex);
        // A fresh listener on each bind captures this row's position, so a reused row view reports
        // the row it now shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(position);
            }
        });
        return row;
    }
}
