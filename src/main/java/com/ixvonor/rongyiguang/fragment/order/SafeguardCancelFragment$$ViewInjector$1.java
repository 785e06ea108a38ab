/*
 * Click listener for the contact-shop view of the cancel screen. Each debounced click goes to the
 * fragment's contactShop, which opens a chat only once shop IM ids have loaded.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeguardCancelFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final SafeguardCancelFragment$$ViewInjector injector;
    final SafeguardCancelFragment target;

    SafeguardCancelFragment$$ViewInjector$1(SafeguardCancelFragment$$ViewInjector injector, SafeguardCancelFragment safeguardCancelFragment) {
        this.injector = injector;
        this.target = safeguardCancelFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.contactShop();
    }
}
