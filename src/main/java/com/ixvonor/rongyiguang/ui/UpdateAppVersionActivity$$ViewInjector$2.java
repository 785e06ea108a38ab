/*
 * Debounced click listener bound to the update view; a click calls startUpdate, which opens the
 * progress dialog and starts the download thread.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateAppVersionActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final UpdateAppVersionActivity$$ViewInjector injector;
  final UpdateAppVersionActivity activity;

  UpdateAppVersionActivity$$ViewInjector$2(UpdateAppVersionActivity$$ViewInjector injector, UpdateAppVersionActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * Each accepted click builds a new dialog and starts another download thread, so the debounce is
   * the only guard against double starts.
   */
  @Override public void doClick(View view) {
                  activity.startUpdate();
                }
}
