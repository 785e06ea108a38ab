/*
 * Click listener for one pager page. It keeps the raw pager position and, if a listener is set at
 * click time, reports that position mapped back onto the list.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

class FindShopViewPagerAdapter$1 implements View.OnClickListener {
  final FindShopViewPagerAdapter adapter;
  final int position;

  FindShopViewPagerAdapter$1(FindShopViewPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    if (adapter.onImageClickListener != null) {
      adapter.onImageClickListener.onImageClick(adapter.getRealPosition(position));
    }
  }
}
