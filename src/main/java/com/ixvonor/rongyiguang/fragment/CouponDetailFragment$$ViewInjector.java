/*
 * Binds the views of CouponDetailFragment's layout to its fields and clears them again. inject
 * looks up each of seven view ids under the given source and casts each view to its field's type.
 * reset sets the same seven fields back to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.CouponDetailFragment> {
  /**
   * Every lookup is required, so a missing id fails with the quoted field description. Each cast
   * must match the view's real class in the layout, or it throws.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.CouponDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (com.ixvonor.rongyiguang.view.AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_foot, "field 'mTvFoot'");
    target.mTvFoot = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shop_view, "field 'mShopView'");
    target.mShopView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    view = finder.findRequiredView(source, R.id.activities_view, "field 'mActivitiesView'");
    target.mActivitiesView = (com.ixvonor.rongyiguang.view.CustomListView) view;
  }

  /**
   * Nulls every field that inject set, so the target keeps no view references after reset.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.CouponDetailFragment target) {
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvFoot = null;
    target.mShopView = null;
    target.mActivitiesView = null;
  }
}
