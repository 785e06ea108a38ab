/*
 * Supplies a spinner with string items, using one layout for the closed spinner and another for
 * the dropdown rows. Items are only appended, through addItems, and each position doubles as its
 * id. The dropdown marks the row at selectedPosition with highlight colors and paints the other
 * rows plain.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import java.util.ArrayList;
import java.util.List;

public class ToolBarSpinnerAdapter extends BaseAdapter {
    private List<String> items;
    private Context mContext;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * -1 matches no position, so no dropdown row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    private final LayoutInflater inflater;

    public ToolBarSpinnerAdapter(Context context) {
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void addItems(List<String> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // A view is reused only if its tag shows it came from the dropdown layout; a view that
        // getView tagged NON_DROPDOWN is replaced by a fresh inflation.
        if (view == null || !view.getTag().toString().equals("DROPDOWN")) {
            view = inflater.inflate(R.layout.tool_bar_spinner_row_item, viewGroup, false);
            view.setTag("DROPDOWN");
        }

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(getItemText(position));
        // Each branch sets both background and text color, so a reused row never keeps the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
            textView.setTextColor(mContext.getResources().getColor(R.color.pure_white));
        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            textView.setTextColor(mContext.getResources().getColor(R.color.deep_black));
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same tag check as the dropdown, in reverse: only views inflated from the closed-spinner
        // layout are reused here.
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            convertView = inflater
                    .inflate(R.layout.tool_bar_spinner_row_item_actionbar, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItemText(position));
        return convertView;
    }

    /**
     * Out-of-range positions, such as -1 or size, give an empty string instead of an exception.
     */
    private String getItemText(int position) {
        return (position >= 0 && position < items.size()) ? items.get(position) : "";
    }
}
