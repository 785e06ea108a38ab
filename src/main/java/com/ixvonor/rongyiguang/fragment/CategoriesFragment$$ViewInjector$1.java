/*
 * Click listener set on the refresh view by the ButterKnife injector; ButterKnife's debouncing
 * base drops rapid repeat clicks, and each accepted click calls the fragment's onRefresh, which
 * reloads from the network.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoriesFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final CategoriesFragment$$ViewInjector injector;
  final CategoriesFragment target;
  
  CategoriesFragment$$ViewInjector$1(CategoriesFragment$$ViewInjector injector, CategoriesFragment target)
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
