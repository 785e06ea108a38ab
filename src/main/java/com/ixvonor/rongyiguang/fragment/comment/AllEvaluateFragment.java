/*
 * Shows the evaluation list for one commodity with comment level 0 in every request; loading,
 * paging and display all come from the base class, and this class only adds MobclickAgent page
 * timing.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;

import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;
import com.umeng.analytics.MobclickAgent;

public class AllEvaluateFragment extends BaseEvaluateFragment {

    /**
     * The id is read back in the base onCreate; a null or empty id means no controller is built
     * and no request is ever sent.
     */
    public static AllEvaluateFragment newInstance(String id) {
        AllEvaluateFragment fragment = new AllEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommodityEvaluateListParam createListParam() {
        CommodityEvaluateListParam param = new CommodityEvaluateListParam();
        param.commodityId = commodityId;
        param.commentLevel = 0;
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
