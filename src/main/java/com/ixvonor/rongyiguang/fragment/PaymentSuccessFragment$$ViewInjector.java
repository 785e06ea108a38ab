/*
 * Binds PaymentSuccessFragment's two text views and two buttons from an inflated layout, and wires
 * each button's click to a fragment method. The fragment calls inject right after inflating its
 * view and reset from onDestroyView, so the fields hold views only in between.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;

public class PaymentSuccessFragment$$ViewInjector implements ButterKnife.Injector<PaymentSuccessFragment> {
  /**
   * Each lookup goes through findRequiredView, which fails with the given description if the id is
   * absent, so a layout lacking any of these ids cannot be bound.
   */
  @Override public void inject(ButterKnife.Finder finder, final PaymentSuccessFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_success, "field 'mTvApplySuccess'");
    target.mTvApplySuccess = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.fb_group_coupon, "field 'mFbGroupCoupon' and method 'onGroupCoupon'");
    target.mFbGroupCoupon = (FlatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onGroupCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.fb_order, "field 'mFbOrder' and method 'onOrder'");
    target.mFbOrder = (FlatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onOrder();
        }
      });
  }

  /**
   * Nulls every bound field so the fragment keeps no references to a torn-down view hierarchy.
   */
  @Override public void reset(PaymentSuccessFragment target) {
    target.mTvApplySuccess = null;
    target.mTvTitle = null;
    target.mFbGroupCoupon = null;
    target.mFbOrder = null;
  }
}
