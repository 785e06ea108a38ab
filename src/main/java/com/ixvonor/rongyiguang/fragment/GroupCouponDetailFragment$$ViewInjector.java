/*
 * Binds the views of a GroupCouponDetailFragment layout to the fragment's fields, and clears them
 * again. inject looks up each view by resource id through the finder, casts it to the field's type
 * and stores it on the target. reset nulls the same eleven fields. A new injected field therefore
 * has to be added to both methods.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CustomListView;

public class GroupCouponDetailFragment$$ViewInjector implements ButterKnife.Injector<GroupCouponDetailFragment> {
  /**
   * The source is the container that the fragment passes to ButterKnife.inject. Each description
   * string names the field in the error ButterKnife raises when an id is missing from that
   * container. A cast fails if the layout declares a different view type for the id.
   */
  @Override public void inject(ButterKnife.Finder finder, final GroupCouponDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_price_new, "field 'mTvPriceNew'");
    target.mTvPriceNew = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_old, "field 'mTvPriceOld'");
    target.mTvPriceOld = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_view, "field 'mShopView'");
    target.mShopView = (CustomListView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_use_content, "field 'mTvUseContent'");
    target.mTvUseContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'mTvValidity'");
    target.mTvValidity = (TextView) view;
    view = finder.findRequiredView(source, R.id.activities_view, "field 'mActivitiesView'");
    target.mActivitiesView = (CustomListView) view;
    view = finder.findRequiredView(source, R.id.tv_user_buy_number, "field 'mTvUserBuyNumber'");
    target.mTvUserBuyNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
  }

  /**
   * Runs through ButterKnife.reset in onDestroyView, so the fragment keeps no reference to views
   * of a destroyed hierarchy.
   */
  @Override public void reset(GroupCouponDetailFragment target) {
    target.mViewPager = null;
    target.mTvPriceNew = null;
    target.mTvPriceOld = null;
    target.mTvDiscount = null;
    target.mShopView = null;
    target.mTvContent = null;
    target.mTvUseContent = null;
    target.mTvValidity = null;
    target.mActivitiesView = null;
    target.mTvUserBuyNumber = null;
    target.mTvTitle = null;
  }
}
