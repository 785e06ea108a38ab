/*
 * Forwards debounced clicks on the delete view ivDelete to the holder's onClick, which posts a
 * delete event when both item ids pass the non-empty check.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityOrderListAdapter$ViewHelper$$ViewInjector$4 extends DebouncingOnClickListener {
    final CommodityOrderListAdapter$ViewHelper$$ViewInjector injector;
    final CommodityOrderListAdapter$ViewHelper helper;

    CommodityOrderListAdapter$ViewHelper$$ViewInjector$4(CommodityOrderListAdapter$ViewHelper$$ViewInjector injector, CommodityOrderListAdapter$ViewHelper helper) {
        super();
        this.injector = injector;
        this.helper = helper;
    }

    /**
     * Debouncing happens in the superclass before doClick is called, so this method only hands the
     * view on.
     */
    @Override public void doClick(View view) {
        helper.onClick(view);
    }
}
