/*
 * Binds the views of an inflated order-item layout into the package-private fields of a
 * CommodityOrderView and routes taps on the rebate row to it. inject looks up each id in source,
 * casts the view to the field's type and stores it on target. reset clears the same ten fields.
 * CommodityOrderView calls inject from its constructor, so every other method of that view can
 * rely on these fields being set.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CommodityOrderView$$ViewInjector<T extends CommodityOrderView> implements Injector<T> {
  /**
   * Each lookup uses Butterknife's findRequiredView, which fails with an error if the id is absent
   * from source. The quoted string only labels that error message.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.commodityImage = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.mTv_commodity_name, "field 'mTvCommodityName'");
    target.commodityNameText = finder.castView(view, R.id.mTv_commodity_name, "field 'mTvCommodityName'");
    view = finder.findRequiredView(source, R.id.mTv_commodity_info, "field 'mTvCommodityInfo'");
    target.commodityInfoText = finder.castView(view, R.id.mTv_commodity_info, "field 'mTvCommodityInfo'");
    view = finder.findRequiredView(source, R.id.mTv_older_price, "field 'mTvOlderPrice'");
    target.originalPriceText = finder.castView(view, R.id.mTv_older_price, "field 'mTvOlderPrice'");
    view = finder.findRequiredView(source, R.id.mTv_current_price, "field 'mTvCurrentPrice'");
    target.currentPriceText = finder.castView(view, R.id.mTv_current_price, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.mTv_order_number, "field 'mTvOrderNumber'");
    target.orderNumberText = finder.castView(view, R.id.mTv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.mTv_coupon, "field 'mTvCoupon'");
    target.couponText = finder.castView(view, R.id.mTv_coupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mImg_coupon, "field 'mImgCoupon'");
    target.couponImage = finder.castView(view, R.id.mImg_coupon, "field 'mImgCoupon'");
    view = finder.findRequiredView(source, R.id.mTv_status, "field 'mTvStatus'");
    target.statusText = finder.castView(view, R.id.mTv_status, "field 'mTvStatus'");
    // The rebate row is looked up once and used twice: it is stored in rebateLayout, and the same
    // view object receives the click listener below.
    view = finder.findRequiredView(source, R.id.ll_order_item_commodity_rebate, "field 'mLlRebate' and method 'onChooseRebate'");
    target.rebateLayout = finder.castView(view, R.id.ll_order_item_commodity_rebate, "field 'mLlRebate'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onChooseRebateClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onChooseRebateClick();
      }
    });
  }

  /**
   * Nulls exactly the fields inject set. It does not remove the click listener, which stays
   * attached to the rebate view.
   */
  @Override public void reset(T target) {
    target.commodityImage = null;
    target.commodityNameText = null;
    target.commodityInfoText = null;
    target.originalPriceText = null;
    target.currentPriceText = null;
    target.orderNumberText = null;
    target.couponText = null;
    target.couponImage = null;
    target.statusText = null;
    target.rebateLayout = null;
  }
}
