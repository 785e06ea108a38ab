/*
 * Callback for a tap on any pager image; it carries no page index.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ImageViewPagerAdapter$OnImageClickListener {
   void onImageClick();
}
