/*
 * Drawer listener that unlocks the drawer while it is open and locks it closed again once it
 * shuts, so a swipe can never open it and only openDrawer can.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class LiveListActivity$3 implements DrawerLayout.DrawerListener {
    final LiveListActivity outerActivity;

    LiveListActivity$3(LiveListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocking lets the user swipe the open drawer shut.
        outerActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        outerActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

}
