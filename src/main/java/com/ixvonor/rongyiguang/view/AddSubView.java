/*
 * A horizontal "-", count, "+" row built in code. refresh is the only place that writes the count
 * text and the enabled state of the two buttons, and every setter calls it. A tap moves the count
 * by one, redraws, and then passes the new count to the listener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper "- n +" between 1 and the max count. A tap shows the new count and reports it.
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {

    public interface OnAddOrSubViewClickListener {
        void onAddOrSubClick(long current);
    }

    private final TextView subView;
    private final TextView countView;
    private final TextView addView;
    /**
     * With the default of Long.MAX_VALUE, the "+" cell is disabled only once a real maximum is
     * set.
     */
    private long maxCount = Long.MAX_VALUE;
    private long currentCount = 1;
    /**
     * When false, both buttons are disabled whatever the count is.
     */
    private boolean addSubEnabled = true;
    private OnAddOrSubViewClickListener listener;

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        subView = addCell("-");
        countView = addCell("1");
        addView = addCell("+");
        subView.setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // The minimum width is 32dp converted to pixels, so the cells stay tappable on dense
        // screens.
        cell.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(cell);
        return cell;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
        refresh();
    }

    public void setCurrentCount(long currentCount) {
        // The count is not clamped here; a value outside 1..maxCount only turns off the matching
        // button.
        this.currentCount = currentCount;
        refresh();
    }

    public void setAddSubEnabled(boolean enabled) {
        this.addSubEnabled = enabled;
        refresh();
    }

    public void setOnAddOrSubViewClickListener(OnAddOrSubViewClickListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        countView.setText(String.valueOf(currentCount));
        // "-" is disabled at 1 and "+" at the maximum. For example, with max 3 and count 3, only
        // "-" stays enabled, so taps keep the count inside 1..max.
        subView.setEnabled(addSubEnabled && currentCount > 1);
        addView.setEnabled(addSubEnabled && currentCount < maxCount);
    }

    @Override
    public void onClick(View v) {
        // Any view other than addView counts as the minus cell.
        currentCount += v == addView ? 1 : -1;
        refresh();
        if (listener != null) {
            listener.onAddOrSubClick(currentCount);
        }
    }
}
