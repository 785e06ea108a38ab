/*
 * Shows the awaiting-payment orders list: it reports EMyOrderType.PAYING to the base order-list
 * fragment, starts loading once its view exists, and brackets each visible period with analytics
 * page start and end calls.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class PayingMyOrderFragment extends BaseMyOrderFragment {

    public static PayingMyOrderFragment newInstance() {
        return new PayingMyOrderFragment();
    }

    @Override
    public EMyOrderType getOrderType() {
        return EMyOrderType.PAYING;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // Starts the analytics page that onPause ends, keyed by the TAG inherited from the base
        // fragment.
        MobclickAgent.onPageStart(TAG);
    }
}
