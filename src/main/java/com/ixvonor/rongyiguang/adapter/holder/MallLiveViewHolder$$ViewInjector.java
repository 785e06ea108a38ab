/*
 * Binds MallLiveViewHolder's view fields to views found in the row layout and wires its three
 * click handlers, using ButterKnife's Finder and Injector contracts. For each id, inject asks the
 * finder for a required view, casts it to the field's type and stores it, and reset clears those
 * fields again. The quoted strings only describe the binding in error messages and are not looked
 * up. Any missing id makes findRequiredView fail, so the layout must contain every id listed here.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MallLiveViewHolder$$ViewInjector<T extends com.ixvonor.rongyiguang.adapter.holder.MallLiveViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362046, "field 'mIvBuyerHead'");
    target.buyerHeadImage = finder.castView(view, 2131362046, "field 'mIvBuyerHead'");
    view = finder.findRequiredView(source, 2131362047, "field 'mTvBuyerName'");
    target.buyerNameView = finder.castView(view, 2131362047, "field 'mTvBuyerName'");
    view = finder.findRequiredView(source, 2131361967, "field 'mRbStar'");
    target.ratingBar = finder.castView(view, 2131361967, "field 'mRbStar'");
    view = finder.findRequiredView(source, 2131362049, "field 'mTvFans'");
    target.fansCountView = finder.castView(view, 2131362049, "field 'mTvFans'");
    view = finder.findRequiredView(source, 2131361968, "field 'mTvLiveCount'");
    target.liveCountView = finder.castView(view, 2131361968, "field 'mTvLiveCount'");
    view = finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'");
    target.commodityCountView = finder.castView(view, 2131361969, "field 'mTvCommodityCount'");
    // This view is both stored as attentionIcon and made clickable, so one lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, 2131362048, "field 'mIvAttention' and method 'attentionBuyer'");
    target.attentionIcon = finder.castView(view, 2131362048, "field 'mIvAttention'");
    view.setOnClickListener(new MallLiveViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, 2131362039, "field 'mTvLiveTitle'");
    target.liveTitleView = finder.castView(view, 2131362039, "field 'mTvLiveTitle'");
    view = finder.findRequiredView(source, 2131362042, "field 'mTvAddress'");
    target.addressView = finder.castView(view, 2131362042, "field 'mTvAddress'");
    view = finder.findRequiredView(source, 2131362790, "field 'mTvDistance'");
    target.distanceView = finder.castView(view, 2131362790, "field 'mTvDistance'");
    view = finder.findRequiredView(source, 2131362044, "field 'mTvBrandName'");
    target.brandNameView = finder.castView(view, 2131362044, "field 'mTvBrandName'");
    view = finder.findRequiredView(source, 2131362792, "field 'mLlCommodityPic'");
    target.commodityPicLayout = finder.castView(view, 2131362792, "field 'mLlCommodityPic'");
    view = finder.findRequiredView(source, 2131362791, "field 'mTvType'");
    target.statusView = finder.castView(view, 2131362791, "field 'mTvType'");
    // dividerLine is typed as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131362874, "field 'mTvDividerLine'");
    target.dividerLine = view;
    // This view and the next only get listeners and are never stored on the holder, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, 2131362789, "method 'liveDetail'");
    view.setOnClickListener(new MallLiveViewHolder$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, 2131362516, "method 'buyerDetail'");
    view.setOnClickListener(new MallLiveViewHolder$$ViewInjector$3(this, target));
  }

  /**
   * Nulls every field that inject assigned, so the holder keeps no references to the row's views.
   */
  @Override public void reset(T target) {
    target.buyerHeadImage = null;
    target.buyerNameView = null;
    target.ratingBar = null;
    target.fansCountView = null;
    target.liveCountView = null;
    target.commodityCountView = null;
    target.attentionIcon = null;
    target.liveTitleView = null;
    target.addressView = null;
    target.distanceView = null;
    target.brandNameView = null;
    target.commodityPicLayout = null;
    target.statusView = null;
    target.dividerLine = null;
  }
}
