/*
 * Attached to the mTvSelectSpec view, the fragment's bottomBarView. Each debounced click is passed
 * to onCategoryClick() on the bound fragment, and the clicked view argument is not inspected.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailFragment$$ViewInjector$13 extends DebouncingOnClickListener {
    final CommodityDetailFragment$$ViewInjector injector;
    final CommodityDetailFragment target;

    CommodityDetailFragment$$ViewInjector$13(CommodityDetailFragment$$ViewInjector injector, CommodityDetailFragment fragment) {
        this.injector = injector;
        this.target = fragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onCategoryClick();
    }
}
