/*
 * Shows the finished-orders list: it reports EMyOrderType.FINISH to the base order-list fragment,
 * starts loading once its view exists, and brackets each visible period with analytics page start
 * and end calls.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class FinishedMyOrderFragment extends BaseMyOrderFragment {

    public static FinishedMyOrderFragment newInstance() {
        return new FinishedMyOrderFragment();
    }

    @Override
    public EMyOrderType getOrderType() {
        return EMyOrderType.FINISH;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume, keyed by the TAG inherited from the base
        // fragment.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
