/*
 * Click handler whose doClick calls EditAddressFragment.retryLocation, which shows a toast and
 * requests the location again. The debouncing base class drops rapid repeat taps.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final EditAddressFragment$$ViewInjector injector;
    final EditAddressFragment fragment;

    EditAddressFragment$$ViewInjector$2(EditAddressFragment$$ViewInjector injector, EditAddressFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        this.fragment.retryLocation();
    }
}
