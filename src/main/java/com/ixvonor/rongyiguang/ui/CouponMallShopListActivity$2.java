/*
 * Load-more listener for the shop list: it ignores the three position counts and calls the
 * activity's loadMoreShops to request the following page.
 */
package com.ixvonor.rongyiguang.ui;

import com.malinskiy.superrecyclerview.OnMoreListener;

class CouponMallShopListActivity$2 implements OnMoreListener {
    final CouponMallShopListActivity outerActivity;

    CouponMallShopListActivity$2(CouponMallShopListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        outerActivity.loadMoreShops();
    }
}
