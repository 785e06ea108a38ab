/*
 * Click listener that inject attaches to the rebate view. ButterKnife's debouncing base class
 * calls doClick, which calls openRebateList, and that method opens the rebate list screen only
 * when the user is logged in.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileFragment$$ViewInjector$12 extends DebouncingOnClickListener {
    final ProfileFragment$$ViewInjector viewInjector;
    final ProfileFragment fragment;
    
    ProfileFragment$$ViewInjector$12(ProfileFragment$$ViewInjector injector, ProfileFragment fragment)
    {
        this.viewInjector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View v)
    {
        this.fragment.openRebateList();
    }
}
