/*
 * Click listener for the submit button. ButterKnife's debouncing base class calls doClick, which
 * passes the click to the fragment's onSubmit; the injector and the target are kept as fields.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitIntelligenceFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  SubmitIntelligenceFragment$$ViewInjector$1(SubmitIntelligenceFragment$$ViewInjector injector, SubmitIntelligenceFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
      View view
  ) {
    target.onSubmit();
  }
  final SubmitIntelligenceFragment$$ViewInjector injector;
  final SubmitIntelligenceFragment target;
}
