/*
 * Binds a pushed-coupon row holder: inject looks up the required title text, the inner coupon list
 * and the more text by id and casts each onto its holder field, and reset sets all three fields
 * back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

public class PushCouponAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<PushCouponAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final PushCouponAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    // The lv_coupon view is cast to FullyExpandedListView, so the layout must declare that type
    // there.
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mLvCoupon'");
    target.mLvCoupon = (FullyExpandedListView) view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = (TextView) view;
  }

  @Override public void reset(PushCouponAdapter.ViewHolder target) {
    target.mTvName = null;
    target.mLvCoupon = null;
    target.mTvMore = null;
  }
}
