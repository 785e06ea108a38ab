/*
 * Forwards clicks on the mTvMoreShop view, which the injector also stores as saleShopView, to the
 * fragment's openSpuList(). The base class debounces repeated taps before doClick runs.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailFragment$$ViewInjector$10 extends DebouncingOnClickListener {
    final CommodityDetailFragment$$ViewInjector injector;
    final CommodityDetailFragment target;

    CommodityDetailFragment$$ViewInjector$10(CommodityDetailFragment$$ViewInjector injector, CommodityDetailFragment fragment) {
        this.injector = injector;
        this.target = fragment;
    }

    @Override
    public void doClick(View view) {
        this.target.openSpuList();
    }
}
