/*
 * Click listener that ProfileFragment$$ViewInjector.inject attaches to the user head image.
 * ButterKnife's debouncing base class calls doClick, which opens the user info screen through
 * openUserInfo once login is confirmed.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ProfileFragment$$ViewInjector viewInjector;
    final ProfileFragment fragment;
    
    ProfileFragment$$ViewInjector$1(ProfileFragment$$ViewInjector injector, ProfileFragment fragment)
    {
        this.viewInjector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View v)
    {
        this.fragment.openUserInfo();
    }
}
