/*
 * Click listener for the submit button of the finish screen. Each debounced click calls the
 * fragment's goToApply, which opens the apply screen for the same sub-order and finishes the
 * current activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeguardFinishFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final SafeguardFinishFragment$$ViewInjector injector;
    final SafeguardFinishFragment target;

    SafeguardFinishFragment$$ViewInjector$1(SafeguardFinishFragment$$ViewInjector injector, SafeguardFinishFragment safeguardFinishFragment) {
        this.injector = injector;
        this.target = safeguardFinishFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.goToApply();
    }
}
