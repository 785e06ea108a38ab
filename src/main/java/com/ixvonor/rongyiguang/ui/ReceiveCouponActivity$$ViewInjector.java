/*
 * Binds the status icon, title, message and check button of a ReceiveCouponActivity to their
 * views, and routes clicks on the button to onCheckCoupon.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ReceiveCouponActivity$$ViewInjector<T extends ReceiveCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.mIvStatus, "field 'mIvStatus'"), R.id.mIvStatus, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'"), R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.mTvMessage, "field 'mTvMessage'"), R.id.mTvMessage, "field 'mTvMessage'");
    target.mTvMessage = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.mBtnCheck, "field 'mBtnCheck' and method 'onCheckCoupon'"), R.id.mBtnCheck, "field 'mBtnCheck'");
    target.mBtnCheck = (Button) view;
    // The debouncing listener drops clicks that arrive right after one has been handled, so a
    // quick double tap calls onCheckCoupon once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onCheckCoupon();
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listener set in inject stays on the button view.
   */
  @Override public void reset(T target) {
    target.mIvStatus = null;
    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mBtnCheck = null;
  }
}
