/*
 * Binds a FlopLotteryActivity to its inflated layout. inject() looks up three views by id and
 * stores them in the activity's package-private fields, then gives each of four buttons its own
 * debouncing listener, each routed to a different activity method. findRequiredView throws with
 * the given description text when an id is absent, so the layout must contain all seven ids.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class FlopLotteryActivity$$ViewInjector<T extends FlopLotteryActivity> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    target.tvLottery = finder.castView(finder.findRequiredView(source, R.id.mTvLottery, "field 'mTvLottery'"), R.id.mTvLottery,
        "field 'mTvLottery'");

    target.llPop = finder.castView(finder.findRequiredView(source, R.id.mLlPop, "field 'mLlPop'"), R.id.mLlPop, "field 'mLlPop'");
    
    target.flContainer = finder.castView(finder.findRequiredView(source, R.id.mFlContainer, "field 'mFlContainer'"), R.id.mFlContainer, "field 'mFlContainer'");

    ((View) finder.findRequiredView(source, R.id.mTvAndroid, "method 'goNow'"))
        .setOnClickListener(new FlopLotteryActivity$$ViewInjector$1(this, target));
    ((View) finder.findRequiredView(source, R.id.mIvClose, "method 'close'"))
        .setOnClickListener(new FlopLotteryActivity$$ViewInjector$2(this, target));
    ((View) finder.findRequiredView(source, R.id.mTvFlop, "method 'toFlopLottery'"))
        .setOnClickListener(new FlopLotteryActivity$$ViewInjector$3(this, target));
    ((View) finder.findRequiredView(source, R.id.mTvLeave, "method 'leave'"))
        .setOnClickListener(new FlopLotteryActivity$$ViewInjector$4(this, target));
  }

  /**
   * Only the three view fields are cleared; the click listeners stay attached to their views and
   * keep their reference to the target.
   */
  @Override public void reset(T target) {
    target.tvLottery = null;
    target.llPop = null;
    target.flContainer = null;
  }
}
