/*
 * Routes a debounced click on the handle button to the fragment's onCancelRefund. Each inject call
 * creates one of these and keeps both the injector and the target it was given.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterSalesRefundFinishFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final AfterSalesRefundFinishFragment$$ViewInjector injector;
    final AfterSalesRefundFinishFragment target;

    AfterSalesRefundFinishFragment$$ViewInjector$1(AfterSalesRefundFinishFragment$$ViewInjector injector, AfterSalesRefundFinishFragment target)
    {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        target.onCancelRefund();
    }
}
