/*
 * Click listener on the txtNormalDes label that calls selectNormal on its CustEvaluateView target,
 * so the label acts like imgNormal; being debounced, it ignores clicks that follow too quickly.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustEvaluateView$$ViewInjector$5 extends DebouncingOnClickListener
{
    final CustEvaluateView$$ViewInjector injector;
    final CustEvaluateView target;

    CustEvaluateView$$ViewInjector$5(CustEvaluateView$$ViewInjector injector, CustEvaluateView target)
    {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        target.selectNormal();
    }
}
