/*
 * Listener for the mTvCommodityEmpty view, stored as statusText. Once the base class lets a click
 * through its debounce, doClick calls onReserved() on the fragment given to the constructor.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final CommodityDetailFragment$$ViewInjector injector;
    final CommodityDetailFragment target;

    CommodityDetailFragment$$ViewInjector$2(CommodityDetailFragment$$ViewInjector injector, CommodityDetailFragment fragment) {
        this.injector = injector;
        this.target = fragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onReserved();
    }
}
