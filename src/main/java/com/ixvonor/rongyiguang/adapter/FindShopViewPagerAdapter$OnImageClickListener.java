/*
 * Callback that receives the list index of a tapped pager image.
 */
package com.ixvonor.rongyiguang.adapter;

public interface FindShopViewPagerAdapter$OnImageClickListener {
  void onImageClick(int position);
}
