/*
 * Sets how many grid columns each list position spans, so header and cycle-view rows fill the
 * whole row and commodities sit side by side.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.support.v7.widget.GridLayoutManager;

class HomeProductFragment$4 extends GridLayoutManager.SpanSizeLookup {
    final HomeProductFragment fragment;

    HomeProductFragment$4(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // With the fragment's two-column grid, a commodity item gets 1 of 2 spans, while a header
        // or cycle-view position gets both.
        if (!this.fragment.commodityAdapter.isHeader(position) && !this.fragment.commodityAdapter.isCycleView(position))
            return 1;
        return this.fragment.layoutManager.getSpanCount();
    }
}
