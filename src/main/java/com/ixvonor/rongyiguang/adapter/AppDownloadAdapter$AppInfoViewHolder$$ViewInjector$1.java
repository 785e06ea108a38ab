/*
 * Click listener for one app row that passes a tap on the download view to that holder's
 * openDownloadUrl.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppDownloadAdapter$AppInfoViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final AppDownloadAdapter$AppInfoViewHolder$$ViewInjector injector;
  final AppDownloadAdapter$AppInfoViewHolder target;

  AppDownloadAdapter$AppInfoViewHolder$$ViewInjector$1(AppDownloadAdapter$AppInfoViewHolder$$ViewInjector injector, AppDownloadAdapter$AppInfoViewHolder target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    // doClick runs only when DebouncingOnClickListener lets the click through, so rapid repeated
    // taps are dropped.
    this.target.openDownloadUrl();
  }
}
