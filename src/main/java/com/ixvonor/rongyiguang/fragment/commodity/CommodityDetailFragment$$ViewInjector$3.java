/*
 * Listener the injector attaches to the mIvCollection CollectionView. A debounced click calls
 * toggleCollect() on the fragment, so this view and mTvCollection run the same fragment method.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final CommodityDetailFragment$$ViewInjector injector;
    final CommodityDetailFragment target;

    CommodityDetailFragment$$ViewInjector$3(CommodityDetailFragment$$ViewInjector injector, CommodityDetailFragment fragment) {
        this.injector = injector;
        this.target = fragment;
    }

    @Override
    public void doClick(View view) {
        this.target.toggleCollect();
    }
}
