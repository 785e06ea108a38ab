/*
 * Click handler for the confirm button. It forwards each accepted click to the fragment's
 * submitPassword, and the debouncing base class drops clicks that come too soon after the previous
 * one.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdPartyLoginSetPasswordFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ThirdPartyLoginSetPasswordFragment$$ViewInjector injector;
    final ThirdPartyLoginSetPasswordFragment target;

    ThirdPartyLoginSetPasswordFragment$$ViewInjector$1(ThirdPartyLoginSetPasswordFragment$$ViewInjector injector, ThirdPartyLoginSetPasswordFragment thirdPartyLoginSetPasswordFragment) {
        this.injector = injector;
        this.target = thirdPartyLoginSetPasswordFragment;
    }

    /**
     * The clicked view is ignored, because the target already holds everything the submit needs.
     */
    @Override
    public void doClick(View p0) {
        this.target.submitPassword();
    }
}
