/*
 * Tag object stored on each pager page so a recycled page can reuse its ImageView.
 */
package com.ixvonor.rongyiguang.adapter;

import android.widget.ImageView;

class ImageViewPagerAdapter$ViewHolder {
   ImageView imageView;
}
