/*
 * Click listener that inject attaches to the whole profile header layout. ButterKnife's debouncing
 * base class calls doClick, which opens the user info screen through openUserInfo, the same action
 * as the avatar.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final ProfileFragment$$ViewInjector viewInjector;
    final ProfileFragment fragment;
    
    ProfileFragment$$ViewInjector$3(ProfileFragment$$ViewInjector injector, ProfileFragment fragment)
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
