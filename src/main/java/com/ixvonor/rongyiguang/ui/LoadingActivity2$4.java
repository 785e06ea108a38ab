/*
 * Keeps the indicator in step with the pager and arms the last automatic step home. Reaching the
 * last page of a multi-picture set posts the countdown message after one display interval with the
 * counter already at zero. LoadingActivity2$1 then shows "0s" and goes home. Moving to any other
 * page cancels that pending message.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.view.ViewPager;

class LoadingActivity2$4 implements ViewPager.OnPageChangeListener {
  final LoadingActivity2 activity;
  
  LoadingActivity2$4(LoadingActivity2 activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position) {
    if (this.activity.indicator != null)
      this.activity.indicator.onPageSelected(position); 
    if (this.activity.screenData.picList.size() > 1) {
      if (position == this.activity.screenData.picList.size() - 1) {
        this.activity.handler.sendEmptyMessageDelayed(LoadingActivity2.requestCode, this.activity.intervalMillis);
        this.activity.countdownSeconds = 0;
      } else {
        this.activity.handler.removeMessages(LoadingActivity2.requestCode);
      }
    }
  }
}
