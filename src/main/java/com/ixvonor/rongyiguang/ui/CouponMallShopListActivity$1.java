/*
 * Pull-to-refresh listener for the shop list: each swipe refresh calls the activity's loadShops,
 * which sends the list request again.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class CouponMallShopListActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
    final CouponMallShopListActivity outerActivity;

    CouponMallShopListActivity$1(CouponMallShopListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onRefresh() {
        outerActivity.loadShops();
    }
}
