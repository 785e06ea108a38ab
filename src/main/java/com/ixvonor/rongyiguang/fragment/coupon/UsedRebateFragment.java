/*
 * Rebate tab that requests coupons with status 2, leaving commodityId at its default, and reports
 * page start and end to Umeng analytics on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import com.ixvonor.rongyiguang.param.BaseRebateParam;
import com.umeng.analytics.MobclickAgent;

public class UsedRebateFragment extends BaseRebateFragment{
    public static UsedRebateFragment newInstance(){
        return new UsedRebateFragment();
    }
    @Override
    public BaseRebateParam createParam() {
        BaseRebateParam param=new BaseRebateParam();
        param.status=2;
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
