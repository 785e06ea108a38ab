/*
 * Shows the coupon list from BaseDeductibleCouponFragment with a request whose status field is 2;
 * the base class handles loading, paging and refresh.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import com.ixvonor.rongyiguang.param.deductibleCoupon.MyDeductibleCouponParam;
import com.umeng.analytics.MobclickAgent;

/**
 * 无效代金券
 */
public class InvalidDeductibleCouponFragment extends BaseDeductibleCouponFragment {

  public static InvalidDeductibleCouponFragment newInstance() {
    return new InvalidDeductibleCouponFragment();
  }

  @Override public MyDeductibleCouponParam getRequestParam() {
    // A new param is built on every call, so refresh and load-more each send status 2.
    MyDeductibleCouponParam param = new MyDeductibleCouponParam();
    param.status = 2;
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
