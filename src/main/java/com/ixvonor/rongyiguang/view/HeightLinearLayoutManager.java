/*
 * After every layout pass and every vertical scroll, records the decorated height of each child on
 * screen, keyed by adapter position. setItemCount and setIndex only choose what the two getters
 * read; getItemsHeight sums positions 0 to itemCount - 1.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Vertical LinearLayoutManager that remembers the height of every item it has laid out, so the
 * caller can ask for the total height of the first itemCount items and for the height of the item
 * at index. Items not laid out yet count as 0.
 */
public class HeightLinearLayoutManager extends LinearLayoutManager {
    /**
     * Keeps entries for items that have scrolled away, so a height stays known once seen; a
     * missing key reads as 0.
     */
    private final SparseIntArray heights = new SparseIntArray();
    private int itemCount;
    private int index;

    public HeightLinearLayoutManager(Context context) {
        super(context);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getItemsHeight() {
        int height = 0;
        for (int i = 0; i < itemCount; i++) {
            // For example, itemCount 3 with heights 100 and 120 recorded for positions 0 and 1
            // gives 220.
            height += heights.get(i);
        }
        return height;
    }

    public int getIndexItemHeight() {
        return heights.get(index);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        recordHeights();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        recordHeights();
        return scrolled;
    }

    private void recordHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The decorated height includes item-decoration insets such as divider offsets.
            heights.put(getPosition(child), getDecoratedMeasuredHeight(child));
        }
    }
}
