/*
 * Handles a tap on the current pager image: it turns the matching picture entry into a ClickLog
 * and hands that entry's type and typeCode to navigateByType.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ScreenDataModel$ScreenDataPic;
import com.ixvonor.rongyiguang.utils.StringHelper;

class LoadingActivity2$3 implements ImageViewPagerAdapter$OnImageClickListener {
  final LoadingActivity2 activity;
  
  LoadingActivity2$3(LoadingActivity2 activity) {
    this.activity = activity;
  }
  
  @Override
  public void onImageClick() {
    int index = this.activity.viewPager.getCurrentItem();
    // The bounds check stops an out-of-range pager position from indexing past picList.
    if (index >= 0 && index < this.activity.screenData.picList.size()) {
      ScreenDataModel$ScreenDataPic screenDataPic = this.activity.screenData.picList.get(index);
      ClickLog clickLog = new ClickLog();
      clickLog.page = "Home";
      clickLog.forum = "Screen";
      // The position is logged 1-based, so the first page records "1".
      clickLog.position = index + 1 + "";
      clickLog.type = screenDataPic.type;
      clickLog.content = screenDataPic.typeCode;
      // A picture with an empty type does nothing on tap, and the log built above is dropped.
      if (StringHelper.isNotEmpty(screenDataPic.type)) {
        this.activity.navigateByType(screenDataPic.type, screenDataPic.typeCode, clickLog);
        return;
      }
    }
  }
}
