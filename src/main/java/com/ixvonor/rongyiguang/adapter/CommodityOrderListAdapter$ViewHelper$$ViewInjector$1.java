/*
 * Forwards clicks on the decrease view ivSub to the holder's onClick, after ButterKnife's
 * DebouncingOnClickListener has dropped clicks that arrive in quick succession.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityOrderListAdapter$ViewHelper$$ViewInjector$1 extends DebouncingOnClickListener {
    final CommodityOrderListAdapter$ViewHelper$$ViewInjector injector;
    final CommodityOrderListAdapter$ViewHelper helper;

    CommodityOrderListAdapter$ViewHelper$$ViewInjector$1(CommodityOrderListAdapter$ViewHelper$$ViewInjector injector, CommodityOrderListAdapter$ViewHelper helper) {
        super();
        this.injector = injector;
        this.helper = helper;
    }

    /**
     * The view passed on keeps its id, which onClick uses to choose the decrease branch of
     * changeCount.
     */
    @Override public void doClick(View view) {
        helper.onClick(view);
    }
}
