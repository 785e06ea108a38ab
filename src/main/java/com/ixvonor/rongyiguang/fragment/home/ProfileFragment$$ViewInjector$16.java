/*
 * Click listener that inject attaches to the shopping cart view. ButterKnife's debouncing base
 * class calls doClick, which calls openShoppingCart, and that method opens the cart screen only
 * after the login check passes.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileFragment$$ViewInjector$16 extends DebouncingOnClickListener {
    final ProfileFragment$$ViewInjector viewInjector;
    final ProfileFragment fragment;
    
    ProfileFragment$$ViewInjector$16(ProfileFragment$$ViewInjector injector, ProfileFragment fragment)
    {
        this.viewInjector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View v)
    {
        this.fragment.openShoppingCart();
    }
}
