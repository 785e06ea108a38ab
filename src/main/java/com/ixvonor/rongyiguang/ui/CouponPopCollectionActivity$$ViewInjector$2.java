/*
 * Click handler for the submit view. The debouncing base drops rapid repeat clicks, and each
 * accepted click calls submitComment on the bound activity to send the rating and text.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponPopCollectionActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final CouponPopCollectionActivity$$ViewInjector outerInjector;
    final CouponPopCollectionActivity activity;

    CouponPopCollectionActivity$$ViewInjector$2(CouponPopCollectionActivity$$ViewInjector injector, CouponPopCollectionActivity activity) {
        super();
        outerInjector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.submitComment();
    }
}
