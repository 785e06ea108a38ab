/*
 * Click handler that the view injector attaches to the district name view. When the debouncing
 * base class lets a click through, it calls the holder's openShopMall, so a tap opens that
 * district's mall list.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector injector;
  final FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder holder;

  FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector$1(FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector injector, FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder target) {
    this.injector = injector;
    this.holder = target;
  }

  @Override public void doClick(View p0) {
    holder.openShopMall();
  }
}
