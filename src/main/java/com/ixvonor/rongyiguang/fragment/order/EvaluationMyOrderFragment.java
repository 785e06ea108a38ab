/*
 * Order list page for orders awaiting evaluation: it reports EMyOrderType.EVALUATION to
 * BaseMyOrderFragment and records page start and end with MobclickAgent.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class EvaluationMyOrderFragment extends BaseMyOrderFragment {

    public static EvaluationMyOrderFragment newInstance() {
        return new EvaluationMyOrderFragment();
    }


    @Override
    public EMyOrderType getOrderType() {
        return EMyOrderType.EVALUATION;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls loadData each time the view is created, not lazyLoad from onActivityCreated as
        // AllMyOrderFragment does.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
