/*
 * Click listener that the view injector puts on the share button. ButterKnife's debouncing base
 * class calls doClick, which passes the click to the fragment's onShare.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  ShareFragment$$ViewInjector$1(ShareFragment$$ViewInjector injector, ShareFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
      View view
  ) {
    target.onShare();
  }
  final ShareFragment$$ViewInjector injector;
  final ShareFragment target;
}
