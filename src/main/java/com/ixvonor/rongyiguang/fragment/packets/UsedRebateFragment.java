/*
 * Lists rebates with status 2, by setting that status on the base fragment's shared param before
 * returning it, and marks analytics page start and end on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import com.ixvonor.rongyiguang.param.MyRebateListParam;
import com.umeng.analytics.MobclickAgent;

public class UsedRebateFragment extends BaseRebateFragment {
    public static UsedRebateFragment newInstance(){return new UsedRebateFragment();}
    @Override
    public MyRebateListParam getRebateParam() {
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
