/*
 * Page listener attached through the tab strip. When a different page is selected, it records the
 * position and asks that page's fragment to load lazily, so reselecting the current page triggers
 * nothing.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class HomeRecommendsActivity$1 implements OnPageChangeListener {
  final  HomeRecommendsActivity activity;

   HomeRecommendsActivity$1(HomeRecommendsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    //加载对应fragment的视图
    if(activity.currentPosition != position) {
      activity.currentPosition = position;
      activity.mFragments.get(position).lazyLoad();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
