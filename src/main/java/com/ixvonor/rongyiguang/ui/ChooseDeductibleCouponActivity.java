/*
 * Routes to one of two ChooseDeductibleCouponFragment factories, depending on which parcelable
 * request the intent carries, and passes the chosen coupon id along.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.ChooseDeductibleCouponFragment;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCommodityParam;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCouponParam;

/**
 * Picks a deductible coupon for a commodity order ("commodityData", type 1) or a coupon order
 * ("couponData", type 0); "id" is the coupon already chosen.
 */
public class ChooseDeductibleCouponActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // A missing "id" passes null to either factory.
        String chosenId = getIntent().getStringExtra("id");
        // "commodityData" wins when present; otherwise "couponData" is read, and if that is also
        // absent the coupon factory receives null.
        if (getIntent().hasExtra("commodityData")) {
            return ChooseDeductibleCouponFragment.newInstanceByCommodity(1,
                    (ChooseDeductibleByCommodityParam) getIntent().getParcelableExtra("commodityData"), chosenId);
        }
        return ChooseDeductibleCouponFragment.newInstanceByCoupon(0,
                (ChooseDeductibleByCouponParam) getIntent().getParcelableExtra("couponData"), chosenId);
    }
}
