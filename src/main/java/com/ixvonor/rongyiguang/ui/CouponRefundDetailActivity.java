/*
 * Supplies the refund detail fragment, built from the launching intent's "type" extra (0 when
 * absent) and "id" extra.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.coupon.CouponRefundDetailFragment;

public class CouponRefundDetailActivity extends BaseAbstractActionBarActivity {

    @Override
    public Fragment createFragment() {
        int type = getIntent().getIntExtra("type", 0);
        String refundId = getIntent().getStringExtra("id");
        return CouponRefundDetailFragment.newInstance(type, refundId);
    }

}
