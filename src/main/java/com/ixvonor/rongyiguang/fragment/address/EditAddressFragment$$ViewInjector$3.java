/*
 * Click handler whose doClick calls EditAddressFragment.onCommit. The debouncing base drops rapid
 * repeat taps, and onCommit's submitting flag also blocks a second pending submission.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final EditAddressFragment$$ViewInjector injector;
    final EditAddressFragment fragment;

    EditAddressFragment$$ViewInjector$3(EditAddressFragment$$ViewInjector injector, EditAddressFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        this.fragment.onCommit();
    }
}
