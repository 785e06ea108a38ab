/*
 * Click handler that forwards a click to EditAddressFragment.openAreaChooser. The
 * DebouncingOnClickListener base class drops rapid repeat clicks before doClick is reached.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final EditAddressFragment$$ViewInjector injector;
    final EditAddressFragment fragment;

    EditAddressFragment$$ViewInjector$1(EditAddressFragment$$ViewInjector injector, EditAddressFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        this.fragment.openAreaChooser();
    }
}
