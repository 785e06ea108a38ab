/*
 * Configures the negative-review tab for one commodity. newInstance stores the given id in the
 * arguments under "id", and createListParam builds the list query from the inherited commodityId
 * with commentLevel set to 3.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;

import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;
import com.umeng.analytics.MobclickAgent;

/**
 * 差评
 */
public class NegativeEvaluateFragment extends BaseEvaluateFragment {

    /**
     * id goes into the arguments under the key "id". A null value is stored as is.
     */
    public static NegativeEvaluateFragment newInstance(String id) {
        NegativeEvaluateFragment fragment = new NegativeEvaluateFragment();
        //fragment传递数据的方式
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommodityEvaluateListParam createListParam() {
        CommodityEvaluateListParam listParam = new CommodityEvaluateListParam();
        listParam.commodityId = commodityId;
        listParam.commentLevel = 3;
        return listParam;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and ended in onPause with the same TAG, so each visible span is timed once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
