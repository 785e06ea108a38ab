/*
 * Click listener that inject attaches to the order view. ButterKnife's debouncing base class calls
 * doClick, which calls openMyOrders, and that method opens the order management screen with no tab
 * extra.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileFragment$$ViewInjector$8 extends DebouncingOnClickListener {
    final ProfileFragment$$ViewInjector viewInjector;
    final ProfileFragment fragment;
    
    ProfileFragment$$ViewInjector$8(ProfileFragment$$ViewInjector injector, ProfileFragment fragment)
    {
        this.viewInjector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View v)
    {
        this.fragment.openMyOrders();
    }
}
