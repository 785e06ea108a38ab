/*
 * Hosts the coupon refund fragment, forwarding the "orderId" and "id" string extras from the
 * launching intent; either one is null when the caller leaves it out.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.coupon.CouponRefundFragment;

/**
 * Asks for a refund of a bought coupon.
 */
public class CouponRefundActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CouponRefundFragment.newInstance(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("id"));
    }
}
