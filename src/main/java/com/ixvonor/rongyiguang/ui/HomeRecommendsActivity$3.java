/*
 * Keeps the drawer locked closed except while it is open. Opening sets lock mode 0 (unlocked) so
 * it can be swiped shut; closing sets 1 (locked closed) so swipes cannot open it.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.widget.DrawerLayout.SimpleDrawerListener;
import android.view.View;

class HomeRecommendsActivity$3 extends SimpleDrawerListener {
  final  HomeRecommendsActivity activity;

   HomeRecommendsActivity$3(HomeRecommendsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    activity.mDrawerLayout.setDrawerLockMode(0);
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    activity.mDrawerLayout.setDrawerLockMode(1);
  }
}
