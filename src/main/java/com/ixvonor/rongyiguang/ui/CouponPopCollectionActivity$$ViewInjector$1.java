/*
 * Click handler for the collection view. The debouncing base drops a click that arrives too soon
 * after another, and each accepted click calls toggleCollection on the bound activity.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponPopCollectionActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final CouponPopCollectionActivity$$ViewInjector outerInjector;
    final CouponPopCollectionActivity activity;

    CouponPopCollectionActivity$$ViewInjector$1(CouponPopCollectionActivity$$ViewInjector injector, CouponPopCollectionActivity activity) {
        super();
        outerInjector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.toggleCollection();
    }
}
