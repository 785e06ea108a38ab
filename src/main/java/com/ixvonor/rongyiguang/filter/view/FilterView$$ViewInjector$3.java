/*
 * Click handler for the sort row: DebouncingOnClickListener drops rapid repeat clicks, then
 * doClick asks the held FilterView to toggle its sort dropdown.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterView$$ViewInjector$3 extends DebouncingOnClickListener {
    final FilterView$$ViewInjector mInjector;
    final FilterView mView;

    FilterView$$ViewInjector$3(FilterView$$ViewInjector injector, FilterView view) {
        this.mInjector = injector;
        this.mView = view;
    }

    @Override
    public void doClick(View v) {
        this.mView.onShowSortFilter();
    }
}
