/*
 * Binds the ten view fields of an OrderEvaluateItemView to views found in an inflated layout, and
 * clears them again. ButterKnife.inject(target, source) reaches inject, which pairs each
 * findRequiredView lookup by resource id with a castView to the field's declared type. reset sets
 * the same fields back to null.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderEvaluateItemView$$ViewInjector<T extends OrderEvaluateItemView> implements Injector<T> {
  /**
   * source is the view tree passed to ButterKnife.inject. The quoted strings only describe the
   * field in the message Finder reports when a required view is missing or has the wrong type.
   * Each field is assigned right after its own lookup, so the order of the pairs does not matter.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362133, "field 'mIvImg'");
    target.commodityImage = finder.castView(view, 2131362133, "field 'mIvImg'");
    view = finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'");
    target.commodityNameText = finder.castView(view, 2131362473, "field 'mTvCommodityName'");
    view = finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'");
    target.olderPriceText = finder.castView(view, 2131362661, "field 'mTvOlderPrice'");
    view = finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'");
    target.commodityInfoText = finder.castView(view, 2131362660, "field 'mTvCommodityInfo'");
    view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
    target.currentPriceText = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'");
    target.commodityCountText = finder.castView(view, 2131361969, "field 'mTvCommodityCount'");
    view = finder.findRequiredView(source, 2131362110, "field 'mTvSellerHandleInfo'");
    target.sellerHandleInfoText = finder.castView(view, 2131362110, "field 'mTvSellerHandleInfo'");
    view = finder.findRequiredView(source, 2131362896, "field 'mMetEvaluateInput'");
    target.metEvaluateInput = finder.castView(view, 2131362896, "field 'mMetEvaluateInput'");
    view = finder.findRequiredView(source, 2131362895, "field 'mCevEvaluate'");
    target.evaluateView = finder.castView(view, 2131362895, "field 'mCevEvaluate'");
    view = finder.findRequiredView(source, 2131362147, "field 'mChoosePicture'");
    target.choosePictureView = finder.castView(view, 2131362147, "field 'mChoosePicture'");
  }

  /**
   * Drops every reference set by inject, so the target no longer holds its child views.
   */
  @Override public void reset(T target) {
    target.commodityImage = null;
    target.commodityNameText = null;
    target.olderPriceText = null;
    target.commodityInfoText = null;
    target.currentPriceText = null;
    target.commodityCountText = null;
    target.sellerHandleInfoText = null;
    target.metEvaluateInput = null;
    target.evaluateView = null;
    target.choosePictureView = null;
  }
}
