/*
 * Shows the unused cash coupons. getRebateParam sets status 1 on the inherited param object and
 * returns that same instance each time. onActivityCreated triggers the inherited lazyLoad, and
 * page start and end go to Umeng analytics.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.os.Bundle;

import com.ixvonor.rongyiguang.param.MyRebateListParam;
import com.umeng.analytics.MobclickAgent;

/**
 * 现金券-未使用
 */
public class NotUsedRebateFragment extends BaseRebateFragment {

    public static NotUsedRebateFragment newInstance() {
        return new NotUsedRebateFragment();
    }

    public NotUsedRebateFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public MyRebateListParam getRebateParam() {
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
