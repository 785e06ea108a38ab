/*
 * Handles clicks on the mTvDetailAdd view, held by the fragment as shareButtonText. After the base
 * class's debounce, doClick calls onAddToCart() on the fragment passed to the constructor.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailFragment$$ViewInjector$12 extends DebouncingOnClickListener {
    final CommodityDetailFragment$$ViewInjector injector;
    final CommodityDetailFragment target;

    CommodityDetailFragment$$ViewInjector$12(CommodityDetailFragment$$ViewInjector injector, CommodityDetailFragment fragment) {
        this.injector = injector;
        this.target = fragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onAddToCart();
    }
}
