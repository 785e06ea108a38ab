/*
 * Debounced click listener that the view injector attaches to the right button; the Butter Knife
 * base class suppresses rapid repeat clicks, and doClick forwards each accepted click to the
 * activity's onRight.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RebateDetail2Activity$$ViewInjector$2 extends DebouncingOnClickListener {
    final RebateDetail2Activity$$ViewInjector injector;
    final RebateDetail2Activity target;
    
    RebateDetail2Activity$$ViewInjector$2(RebateDetail2Activity$$ViewInjector rebatedetail2activity$$viewinjector, RebateDetail2Activity rebatedetail2activity) {
        super();
        injector = rebatedetail2activity$$viewinjector;
        target = rebatedetail2activity;
    }
    
    @Override
    public void doClick(View view) {
        target.onRight();
    }
}
