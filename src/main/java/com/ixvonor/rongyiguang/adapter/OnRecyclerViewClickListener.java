/*
 * Callback for a tap on a RecyclerView row, reported only by adapter position.
 */
package com.ixvonor.rongyiguang.adapter;

public interface OnRecyclerViewClickListener {
    void onItemClick(int position);
}
