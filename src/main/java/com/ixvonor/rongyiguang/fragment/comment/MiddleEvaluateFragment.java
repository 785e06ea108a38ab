/*
 * Works like the other evaluation tabs and differs only in the comment level 2 it puts into each
 * list request for the given commodity id.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;

import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;
import com.umeng.analytics.MobclickAgent;

public class MiddleEvaluateFragment extends BaseEvaluateFragment {

    public static MiddleEvaluateFragment newInstance(String id) {
        MiddleEvaluateFragment fragment = new MiddleEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommodityEvaluateListParam createListParam() {
        CommodityEvaluateListParam param = new CommodityEvaluateListParam();
        param.commodityId = commodityId;
        param.commentLevel = 2;
        return param;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, both keyed by TAG, so page time is
        // counted only while the fragment is resumed.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
