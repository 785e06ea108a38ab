/*
 * Lists orders of the SENDING type by handing that type to BaseMyOrderFragment through
 * getOrderType. It starts a load as soon as its view exists and reports page start and end to
 * Umeng analytics on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class SendingMyOrderFragment extends BaseMyOrderFragment {

    public static SendingMyOrderFragment newInstance() {
        return new SendingMyOrderFragment();
    }

    public SendingMyOrderFragment() {
    }

    @Override
    public EMyOrderType getOrderType() {
        return EMyOrderType.SENDING;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        MobclickAgent.onPageStart(TAG);
    }
}
