/*
 * Click handler for the skip view: each debounced click calls skipToHome on the activity passed
 * in, which leads straight to goHome.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadingActivity2$$ViewInjector$1 extends DebouncingOnClickListener {
  final LoadingActivity2$$ViewInjector injector;
  
  final LoadingActivity2 target;
  
  LoadingActivity2$$ViewInjector$1(LoadingActivity2$$ViewInjector injector, LoadingActivity2 target) {
    this.injector = injector;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.skipToHome();
  }
}
