/*
 * Refreshes the coupon detail whenever a local broadcast with the check-orders action arrives;
 * MyCouponDetailFragment registers this receiver in onCreate and unregisters it in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyCouponDetailFragment$2 extends BroadcastReceiver {
    final MyCouponDetailFragment fragment;

    MyCouponDetailFragment$2(MyCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ((intent != null) && ("com.rongyiguang.checkOrdersListAction".equals(intent.getAction()))) {
            this.fragment.onRefresh();
        }
    }
}
