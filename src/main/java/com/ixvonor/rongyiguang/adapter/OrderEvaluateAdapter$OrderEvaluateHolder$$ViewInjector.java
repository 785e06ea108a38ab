/*
 * Binds the eleven views of one order-evaluation row to the holder's fields, and clears them
 * again. inject looks each view up in the source by its resource id and stores it, and reset sets
 * the same fields back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class OrderEvaluateAdapter$OrderEvaluateHolder$$ViewInjector<T extends OrderEvaluateAdapter$OrderEvaluateHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids makes the finder
   * fail at inject time instead of leaving a field null. The quoted text only names the field in
   * that failure message, and castView converts the found View to the field's declared type.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // wideLine is a plain View, so it is stored without a castView step.
    view = finder.findRequiredView(source, 2131362387, "field 'mWideLine'");
    target.wideLine = view;
    view = finder.findRequiredView(source, 2131362133, "field 'mIvImg'");
    target.ivImg = finder.castView(view, 2131362133, "field 'mIvImg'");
    view = finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'");
    target.tvCommodityName = finder.castView(view, 2131362473, "field 'mTvCommodityName'");
    view = finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'");
    target.tvOlderPrice = finder.castView(view, 2131362661, "field 'mTvOlderPrice'");
    view = finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'");
    target.tvCommodityInfo = finder.castView(view, 2131362660, "field 'mTvCommodityInfo'");
    view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'");
    target.tvCommodityCount = finder.castView(view, 2131361969, "field 'mTvCommodityCount'");
    view = finder.findRequiredView(source, 2131362110, "field 'mTvSellerHandleInfo'");
    target.tvSellerHandleInfo = finder.castView(view, 2131362110, "field 'mTvSellerHandleInfo'");
    view = finder.findRequiredView(source, 2131362896, "field 'mMetEvaluateInput'");
    target.metEvaluateInput = finder.castView(view, 2131362896, "field 'mMetEvaluateInput'");
    view = finder.findRequiredView(source, 2131362895, "field 'mCevEvaluate'");
    target.cevEvaluate = finder.castView(view, 2131362895, "field 'mCevEvaluate'");
    view = finder.findRequiredView(source, 2131362147, "field 'mChoosePicture'");
    target.choosePicture = finder.castView(view, 2131362147, "field 'mChoosePicture'");
  }

  /**
   * Nulls the same fields that inject sets, so the holder no longer keeps the row's views after
   * unbinding. This list must stay in step with inject.
   */
  @Override public void reset(T target) {
    target.wideLine = null;
    target.ivImg = null;
    target.tvCommodityName = null;
    target.tvOlderPrice = null;
    target.tvCommodityInfo = null;
    target.tvCurrentPrice = null;
    target.tvCommodityCount = null;
    target.tvSellerHandleInfo = null;
    target.metEvaluateInput = null;
    target.cevEvaluate = null;
    target.choosePicture = null;
  }
}
