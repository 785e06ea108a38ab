/*
 * Click listener that the ButterKnife injector sets on the district screen's refresh view; each
 * click that gets past the debouncing calls the fragment's onRefresh to reload zones.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DistrictFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final DistrictFragment$$ViewInjector injector;
  final DistrictFragment target;
  
  DistrictFragment$$ViewInjector$1(DistrictFragment$$ViewInjector injector, DistrictFragment target)
  {
    this.injector = injector;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.onRefresh();
  }
}
