/*
 * Binds RecommendViewHolder's view fields to views found by id under the source view, and attaches
 * the card's click handler; reset clears those fields again. Each lookup uses findRequiredView, so
 * a layout that lacks any of these ids fails during inject instead of leaving a null field. The
 * string arguments only describe the field or method in that failure's message.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class RecommendViewHolder$$ViewInjector<T extends RecommendViewHolder>
  implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.mIvImg, "field 'mIvImg'"), R.id.mIvImg, "field 'mIvImg'");
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.mTitleView, "field 'mTitleView'"), R.id.mTitleView, "field 'mTitleView'");
    target.subjectView = finder.castView((View) finder.findRequiredView(source, R.id.mSubjectView, "field 'mSubjectView'"), R.id.mSubjectView, "field 'mSubjectView'");
    target.tipsView = finder.castView((View) finder.findRequiredView(source, R.id.mTvRecommendTips, "field 'mTvRecommendTips'"), R.id.mTvRecommendTips, "field 'mTvRecommendTips'");
    target.addressView = finder.castView((View) finder.findRequiredView(source, R.id.mTvAddress, "field 'mTvAddress'"), R.id.mTvAddress, "field 'mTvAddress'");
    target.distanceView = finder.castView((View) finder.findRequiredView(source, R.id.mTvDistance, "field 'mTvDistance'"), R.id.mTvDistance, "field 'mTvDistance'");
    // nullView is kept as a plain View, so it needs no castView step.
    target.nullView = finder.findRequiredView(source, R.id.nullView, "field 'nullView'");
    ((View) finder.findRequiredView(source, R.id.mCardView, "method 'onCardClick'")).setOnClickListener(new RecommendViewHolder$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target) {
    // Drops every view reference that inject set; the card's click listener is not removed here.
    target.imageView = null;
    target.titleView = null;
    target.subjectView = null;
    target.tipsView = null;
    target.addressView = null;
    target.distanceView = null;
    target.nullView = null;
  }
}
