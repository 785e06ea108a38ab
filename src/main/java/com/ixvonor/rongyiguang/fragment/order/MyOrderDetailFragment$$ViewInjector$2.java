/*
 * Debounced click listener built on ButterKnife's DebouncingOnClickListener that forwards each
 * click on the status action to MyOrderDetailFragment.onStatusButtonClick, keeping the injector
 * and fragment it was built with.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderDetailFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final MyOrderDetailFragment$$ViewInjector injector;
  final MyOrderDetailFragment fragment;

  MyOrderDetailFragment$$ViewInjector$2(MyOrderDetailFragment$$ViewInjector injector, MyOrderDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onStatusButtonClick();
  }
}
