package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls toFlopLottery() on click; the debouncing base class drops rapid repeat clicks.
 */
class FlopLotteryActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final  FlopLotteryActivity$$ViewInjector injector;
  final  FlopLotteryActivity target;

   FlopLotteryActivity$$ViewInjector$3(FlopLotteryActivity$$ViewInjector injector, FlopLotteryActivity target) {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toFlopLottery();
  }
}
