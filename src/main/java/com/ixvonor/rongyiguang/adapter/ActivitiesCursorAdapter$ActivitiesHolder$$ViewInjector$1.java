/*
 * Click listener for one activities row that passes a tap on the row's view to that holder's
 * openDetail.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector injector;
  final ActivitiesCursorAdapter$ActivitiesHolder target;

  ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector$1(ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector injector, ActivitiesCursorAdapter$ActivitiesHolder target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    // DebouncingOnClickListener only calls doClick when the debounce allows it, so taps that
    // arrive too quickly after one another are dropped.
    this.target.openDetail();
  }
}
