/*
 * Hosts one coupon's details, forwarding "isOutPutCoupon" (false when absent), "id", "orderId" and
 * "couponPayTime" from the launching intent to MyCouponDetailFragment in that order.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.coupon.MyCouponDetailFragment;

/**
 * One bought coupon with its codes.
 */
public class MyCouponDetailActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return MyCouponDetailFragment.newInstance(getIntent().getBooleanExtra("isOutPutCoupon", false), getIntent().getStringExtra("id"), getIntent().getStringExtra("orderId"), getIntent().getStringExtra("couponPayTime"));
    }
}
