/*
 * Click listener for the cancel-safeguard view. Each debounced click calls the fragment's
 * onCancel, which shows a progress dialog and sends the cancel request for the stored sub-order
 * id.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeguardCancelFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final SafeguardCancelFragment$$ViewInjector injector;
    final SafeguardCancelFragment target;

    SafeguardCancelFragment$$ViewInjector$2(SafeguardCancelFragment$$ViewInjector injector, SafeguardCancelFragment safeguardCancelFragment) {
        this.injector = injector;
        this.target = safeguardCancelFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onCancel();
    }
}
