/*
 * Binds the mall activity screen's two expandable lists, their section titles, the two show-all
 * toggles and the enclosing layout into a MallActiveStateFragment. It also wires each toggle's
 * click to the matching expand method on the target. inject has to run on a layout that contains
 * every id before any click arrives. reset nulls each injected field but leaves the click
 * listeners attached to the views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

public class MallActiveStateFragment$$ViewInjector implements ButterKnife.Injector<MallActiveStateFragment> {
  @Override public void inject(ButterKnife.Finder finder, final MallActiveStateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mLvCoupon'");
    target.mLvCoupon = (FullyExpandedListView) view;
    // The description names both the field and the click method, so a missing id reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.tv_all_coupon, "field 'mTvAllCoupon' and method 'ShowAllCoupon'");
    target.mTvAllCoupon = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.ShowAllCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_recommend, "field 'mLvRecommend'");
    target.mLvRecommend = (FullyExpandedListView) view;
    view = finder.findRequiredView(source, R.id.tv_all_recommend, "field 'mTvAllRecommend' and method 'ShowAllRecommend'");
    target.mTvAllRecommend = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.ShowAllRecommend();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon'");
    target.mTvCoupon = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_activity_state, "field 'mLayoutActivityState'");
    target.mLayoutActivityState = (LinearLayout) view;
  }

  @Override public void reset(MallActiveStateFragment target) {
    target.mLvCoupon = null;
    target.mTvAllCoupon = null;
    target.mLvRecommend = null;
    target.mTvAllRecommend = null;
    target.mTvCoupon = null;
    target.mTvRecommend = null;
    target.mLayoutActivityState = null;
  }
}
