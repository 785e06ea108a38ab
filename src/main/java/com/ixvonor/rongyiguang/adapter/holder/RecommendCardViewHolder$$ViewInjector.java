/*
 * Binds RecommendCardViewHolder's seven view fields to views found by id in the card layout
 * through ButterKnife's Finder, and sets them back to null in reset. Every id is required, so a
 * layout without one makes inject fail, with the quoted description in the error message.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RecommendCardViewHolder$$ViewInjector<T extends com.ixvonor.rongyiguang.adapter.holder.RecommendCardViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362133, "field 'mIvImg'");
    target.imageView = finder.castView(view, 2131362133, "field 'mIvImg'");
    view = finder.findRequiredView(source, 2131362910, "field 'mTvRecommendTips'");
    target.tipsView = finder.castView(view, 2131362910, "field 'mTvRecommendTips'");
    view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
    target.titleView = finder.castView(view, 2131361941, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362911, "field 'mTvSubject'");
    target.subjectView = finder.castView(view, 2131362911, "field 'mTvSubject'");
    view = finder.findRequiredView(source, 2131362042, "field 'mTvAddress'");
    target.addressView = finder.castView(view, 2131362042, "field 'mTvAddress'");
    view = finder.findRequiredView(source, 2131362790, "field 'mTvDistance'");
    target.distanceView = finder.castView(view, 2131362790, "field 'mTvDistance'");
    // The card view is both stored as cardView and given the listener that opens the
    // recommendation, so one lookup serves both.
    view = finder.findRequiredView(source, 2131362508, "field 'mCardView' and method 'onCardClick'");
    target.cardView = finder.castView(view, 2131362508, "field 'mCardView'");
    view.setOnClickListener(new RecommendCardViewHolder$$ViewInjector$1(this, target));
  }

  /**
   * Clears all seven fields; the listener set in inject stays on the card view.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.tipsView = null;
    target.titleView = null;
    target.subjectView = null;
    target.addressView = null;
    target.distanceView = null;
    target.cardView = null;
  }
}
