/*
 * Click listener that calls increaseBuyCount on the given ApplyOrderFragment when its view is
 * tapped. Because it extends Butterknife's DebouncingOnClickListener, rapid repeated taps are
 * debounced, and doClick is not run for each one.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyOrderFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final ApplyOrderFragment$$ViewInjector injector;
  final ApplyOrderFragment target;

  ApplyOrderFragment$$ViewInjector$1(ApplyOrderFragment$$ViewInjector paramInjector, ApplyOrderFragment paramTarget)
  {
    this.injector = paramInjector;
    this.target = paramTarget;
  }

  @Override
  public void doClick(View paramView)
  {
    this.target.increaseBuyCount();
  }
}
