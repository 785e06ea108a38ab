/*
 * Forwards debounced clicks on the selection view ivSelect to the holder's onClick, which flips
 * the item's isSelected flag and posts the new state.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityOrderListAdapter$ViewHelper$$ViewInjector$3 extends DebouncingOnClickListener {
    final CommodityOrderListAdapter$ViewHelper$$ViewInjector injector;
    final CommodityOrderListAdapter$ViewHelper helper;

    CommodityOrderListAdapter$ViewHelper$$ViewInjector$3(CommodityOrderListAdapter$ViewHelper$$ViewInjector injector, CommodityOrderListAdapter$ViewHelper helper) {
        super();
        this.injector = injector;
        this.helper = helper;
    }

    /**
     * onClick reads the adapter position at click time, so the item toggled is the one the row
     * shows when tapped.
     */
    @Override public void doClick(View view) {
        helper.onClick(view);
    }
}
