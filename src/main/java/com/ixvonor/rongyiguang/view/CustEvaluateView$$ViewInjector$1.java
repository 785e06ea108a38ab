/*
 * Click listener on imgGood that calls selectGood on its CustEvaluateView target; as a
 * DebouncingOnClickListener it ignores clicks arriving too soon after another, and it only stores
 * the injector.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustEvaluateView$$ViewInjector$1 extends DebouncingOnClickListener
{
    final CustEvaluateView$$ViewInjector injector;
    final CustEvaluateView target;

    CustEvaluateView$$ViewInjector$1(CustEvaluateView$$ViewInjector injector, CustEvaluateView target)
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
