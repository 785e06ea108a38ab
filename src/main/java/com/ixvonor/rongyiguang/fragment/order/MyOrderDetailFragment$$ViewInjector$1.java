/*
 * Debounced click listener built on ButterKnife's DebouncingOnClickListener that forwards each
 * click to MyOrderDetailFragment.deleteOrder, keeping the injector and fragment passed to its
 * constructor.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderDetailFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyOrderDetailFragment$$ViewInjector injector;
  final MyOrderDetailFragment fragment;

  MyOrderDetailFragment$$ViewInjector$1(MyOrderDetailFragment$$ViewInjector injector, MyOrderDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.deleteOrder();
  }
}
