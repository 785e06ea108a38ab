/*
 * Holds a page's ImageView and is stored as that view's tag for reuse.
 */
package com.ixvonor.rongyiguang.adapter;

import android.widget.ImageView;

class FindShopViewPagerAdapter$ViewHolder {
  ImageView imageView;
}
