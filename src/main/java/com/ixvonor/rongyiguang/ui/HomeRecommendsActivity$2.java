/*
 * Loads the fragment at currentPosition. It is posted after setup because the page listener skips
 * position 0, which currentPosition already holds.
 */
package com.ixvonor.rongyiguang.ui;

class HomeRecommendsActivity$2 implements Runnable {
  final  HomeRecommendsActivity activity;

   HomeRecommendsActivity$2(HomeRecommendsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mFragments.get(activity.currentPosition).lazyLoad();
  }
}
