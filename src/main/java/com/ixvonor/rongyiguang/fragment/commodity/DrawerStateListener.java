/*
 * Keeps the fragment's drawer lock mode in step with the drawer. Opening unlocks it so it can be
 * swiped closed. Closing locks it shut so user gestures cannot reopen it. Slide progress is
 * ignored.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    private final CommodityDetailFragment detailFragment;

    DrawerStateListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        detailFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        detailFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
