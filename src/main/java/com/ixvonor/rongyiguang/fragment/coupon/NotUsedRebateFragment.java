/*
 * Rebate tab that requests coupons with status 1 and reports its page start and end to Umeng
 * analytics on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import com.ixvonor.rongyiguang.param.BaseRebateParam;
import com.umeng.analytics.MobclickAgent;

public class NotUsedRebateFragment extends BaseRebateFragment{
    public static NotUsedRebateFragment newInstance(){
        return new NotUsedRebateFragment();
    }
    @Override
    public BaseRebateParam createParam() {
        // commodityId is left at its default; refreshData and loadMoreData copy both fields, so
        // that default is what gets sent.
        BaseRebateParam param=new BaseRebateParam();
        param.status=1;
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
