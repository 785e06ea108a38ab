/*
 * Click listener for the close-order view of the order detail screen: a debounced click asks the
 * fragment to show its close-order dialog.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderDetailFragment$$ViewInjector$3 extends DebouncingOnClickListener
{
    final MyOrderDetailFragment$$ViewInjector injector;
    final MyOrderDetailFragment target;

    /**
     * ButterKnife's base class routes onClick here and suppresses rapid repeat clicks, so a double
     * tap opens the dialog only once.
     */
    @Override
    public void doClick(View view)
    {
        target.showCloseOrderDialog();
    }

    MyOrderDetailFragment$$ViewInjector$3(MyOrderDetailFragment$$ViewInjector injector, MyOrderDetailFragment target)
    {
        super();
        this.injector = injector;
        this.target = target;
    }
}
