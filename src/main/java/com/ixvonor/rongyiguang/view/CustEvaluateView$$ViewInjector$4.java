/*
 * Click listener on the txtGoodDes label that calls selectGood on its CustEvaluateView target, so
 * the label acts like imgGood; being debounced, it ignores clicks that follow too quickly.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustEvaluateView$$ViewInjector$4 extends DebouncingOnClickListener
{
    final CustEvaluateView$$ViewInjector injector;
    final CustEvaluateView target;

    CustEvaluateView$$ViewInjector$4(CustEvaluateView$$ViewInjector injector, CustEvaluateView target)
    {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        target.selectGood();
    }
}
