/*
 * Whenever the list asks for more items, calls the fragment's loadMoreData and ignores the three
 * counts passed in.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.malinskiy.superrecyclerview.OnMoreListener;

class HomeRecommendsFragment$2 implements OnMoreListener {
  final HomeRecommendsFragment fragment;

  HomeRecommendsFragment$2(final com.ixvonor.rongyiguang.fragment.recommend.HomeRecommendsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onMoreAsked(final int i, final int i1, final int i2) {
    fragment.loadMoreData();
  }
}
