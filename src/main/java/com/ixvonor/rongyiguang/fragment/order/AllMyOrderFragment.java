/*
 * Order list page for all orders: it reports EMyOrderType.ALL to BaseMyOrderFragment, calls
 * lazyLoad once its activity exists, and records page start and end with MobclickAgent.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class AllMyOrderFragment extends BaseMyOrderFragment {

    public static AllMyOrderFragment newInstance() {
        return new AllMyOrderFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after super has run, rather than in onViewCreated.
        lazyLoad();
    }
    @Override
    public EMyOrderType getOrderType() {
        return EMyOrderType.ALL;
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
