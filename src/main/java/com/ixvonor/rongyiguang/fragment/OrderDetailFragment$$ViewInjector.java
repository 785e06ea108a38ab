/*
 * Binds the eight views of the order detail layout to the matching fields of an
 * OrderDetailFragment, and clears them again later. inject looks up each id in the given source
 * through the finder and casts the view to its field's type. It fails if a required view is
 * absent. reset nulls every one of those fields, so the fragment keeps no views after its view is
 * destroyed.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class OrderDetailFragment$$ViewInjector implements ButterKnife.Injector<OrderDetailFragment> {
  @Override public void inject(ButterKnife.Finder finder, OrderDetailFragment target, Object source) {
    View view;
    // The description string names the field, so an error for a missing view says which binding
    // failed.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (com.ixvonor.rongyiguang.view.ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_single_time, "field 'mTvSingleTime'");
    target.mTvSingleTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
    target.mTvPayTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clv_coupons, "field 'mClvCoupons'");
    target.mClvCoupons = (com.ixvonor.rongyiguang.view.CustomListView) view;
  }

  /**
   * Runs through ButterKnife.reset in onDestroyView. After it, mTvName is null, and
   * onSuccessDisplay checks for that before it touches any view.
   */
  @Override public void reset(OrderDetailFragment target) {
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvAllPrice = null;
    target.mTvOrderNumber = null;
    target.mTvOrderNo = null;
    target.mTvSingleTime = null;
    target.mTvPayTime = null;
    target.mClvCoupons = null;
  }
}
