/*
 * Click listener on the txtBadDes label that calls selectBad on its CustEvaluateView target, so
 * the label acts like imgBad; being debounced, it ignores clicks that follow too quickly.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustEvaluateView$$ViewInjector$6 extends DebouncingOnClickListener
{
    final CustEvaluateView$$ViewInjector injector;
    final CustEvaluateView target;

    CustEvaluateView$$ViewInjector$6(CustEvaluateView$$ViewInjector injector, CustEvaluateView target)
    {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        target.selectBad();
    }
}
