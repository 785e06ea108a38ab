/*
 * Wires an order row's views into MyOrderDetailAdapter$OrderViewHolder. inject finds each required
 * id in source, casts it into the holder field, and attaches the two click listeners that route to
 * openRefundDetail and openCommodityDetail. reset nulls the eight stored fields but leaves the
 * listeners on the views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class MyOrderDetailAdapter$OrderViewHolder$$ViewInjector<T extends MyOrderDetailAdapter$OrderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvImg, "field 'mIvImg'");
    target.image = finder.castView(view, R.id.mIvImg, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.mTvCommodityName, "field 'mTvCommodityName'");
    target.commodityName = finder.castView(view, R.id.mTvCommodityName, "field 'mTvCommodityName'");
    view = finder.findRequiredView(source, R.id.mTvOlderPrice, "field 'mTvOlderPrice'");
    target.originalPrice = finder.castView(view, R.id.mTvOlderPrice, "field 'mTvOlderPrice'");
    view = finder.findRequiredView(source, R.id.mTvCommodityInfo, "field 'mTvCommodityInfo'");
    target.commodityInfo = finder.castView(view, R.id.mTvCommodityInfo, "field 'mTvCommodityInfo'");
    view = finder.findRequiredView(source, R.id.mTvCurrentPrice, "field 'mTvCurrentPrice'");
    target.currentPrice = finder.castView(view, R.id.mTvCurrentPrice, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.mTvCommodityCount, "field 'mTvCommodityCount'");
    target.commodityCount = finder.castView(view, R.id.mTvCommodityCount, "field 'mTvCommodityCount'");
    // The refund view is both a field and a click target, so the same found view gets its listener
    // right after the cast.
    view = finder.findRequiredView(source, R.id.mTvRefundDetail, "field 'mTvRefundDetail' and method 'onRefundDetail'");
    target.refundDetail = finder.castView(view, R.id.mTvRefundDetail, "field 'mTvRefundDetail'");
    // The listener keeps a reference to target, so clicks reach this holder for as long as the
    // view keeps the listener.
    view.setOnClickListener(new MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.mTvCoupon, "field 'mTvCoupon'");
    target.coupon = finder.castView(view, R.id.mTvCoupon, "field 'mTvCoupon'");
    // The commodity-detail view is looked up only to attach its listener and is never stored, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mTvCommodityDetail, "method 'onCommodityDetail'");
    view.setOnClickListener(new MyOrderDetailAdapter$OrderViewHolder$$ViewInjector$2(this, target));
  }

  @Override public void reset(T target) {
    target.image = null;
    target.commodityName = null;
    target.originalPrice = null;
    target.commodityInfo = null;
    target.currentPrice = null;
    target.commodityCount = null;
    target.refundDetail = null;
    target.coupon = null;
  }
}
