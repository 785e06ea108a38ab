/*
 * Click listener for the nickname save button. Each click that passes the debouncing base class
 * calls target.submit(), which validates and sends the nickname and locks the form.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeUserNameFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChangeUserNameFragment$$ViewInjector injector;
    final ChangeUserNameFragment target;

    ChangeUserNameFragment$$ViewInjector$1(ChangeUserNameFragment$$ViewInjector injector, ChangeUserNameFragment target)
    {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        target.submit();
    }
}
