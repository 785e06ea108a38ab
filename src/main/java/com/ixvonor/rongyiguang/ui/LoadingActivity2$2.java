/*
 * Item-click listener for the pager: tapping the last picture of a set of two or more goes
 * straight home; with 3 pictures only position 2 does this.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;

class LoadingActivity2$2 implements OnRecyclerViewClickListener {
  final LoadingActivity2 activity;
  
  LoadingActivity2$2(LoadingActivity2 activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(int position) {
    int size = this.activity.screenData.picList.size();
    if (size > 1 && position + 1 == size)
      this.activity.goHome(); 
  }
}
