/*
 * Calls the fragment's openOrderList when the bound button is clicked. Because the base class
 * debounces, doClick stands in for onClick and a quick repeat click before re-enabling is dropped.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentSuccessOpenOrderListener extends DebouncingOnClickListener {

    final PaymentSuccessFragment$$ViewInjector injector;
    final PaymentSuccessFragment fragment;

    PaymentSuccessOpenOrderListener(PaymentSuccessFragment$$ViewInjector target, PaymentSuccessFragment fragment) {
        this.injector = target;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.openOrderList();
    }
}
