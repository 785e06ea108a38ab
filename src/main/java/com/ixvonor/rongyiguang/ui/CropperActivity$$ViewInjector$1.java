/*
 * Click handler for the rotate button. Each debounced tap calls CropperActivity.rotatePicture,
 * which turns the image in the crop view by 90 degrees.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropperActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CropperActivity$$ViewInjector viewInjector;
  final CropperActivity activity;

  CropperActivity$$ViewInjector$1(CropperActivity$$ViewInjector injector, CropperActivity activity) {
    this.viewInjector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.rotatePicture();
  }
}
