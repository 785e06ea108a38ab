/*
 * Deductible coupon list that differs from its base class only in the request parameter it returns
 * and in reporting page start and end to the analytics agent.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import com.ixvonor.rongyiguang.param.deductibleCoupon.MyDeductibleCouponParam;
import com.umeng.analytics.MobclickAgent;

/**
 * Describe: 可用抵用券
 */
public class UsableDeductibleCouponFragment extends BaseDeductibleCouponFragment {
    public static UsableDeductibleCouponFragment newInstance() {
        return new UsableDeductibleCouponFragment();
    }
    @Override
    public MyDeductibleCouponParam getRequestParam() {
        // Builds a new parameter object on each call and sets only status, to 1.
        MyDeductibleCouponParam param = new MyDeductibleCouponParam();
        param.status = 1;
        return param;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
