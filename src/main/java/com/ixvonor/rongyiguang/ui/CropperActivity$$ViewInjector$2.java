/*
 * Click handler for the crop button. Each debounced tap calls CropperActivity.cropPicture, which
 * crops, scales and saves the image, then finishes the activity with a result.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropperActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CropperActivity$$ViewInjector viewInjector;
  final CropperActivity activity;

  CropperActivity$$ViewInjector$2(CropperActivity$$ViewInjector injector, CropperActivity activity) {
    this.viewInjector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cropPicture();
  }
}
