/*
 * Binds brandLayout and tipsTextView of a RecommendShopMallView to the views with these resource
 * ids in the inflated tree. reset nulls both fields so the view releases them.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RecommendShopMallView$$ViewInjector<T extends RecommendShopMallView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362114, "field 'mLlBrand'");
    target.brandLayout = finder.castView(view, 2131362114, "field 'mLlBrand'");
    view = finder.findRequiredView(source, 2131362715, "field 'mTvBrandTips'");
    target.tipsTextView = finder.castView(view, 2131362715, "field 'mTvBrandTips'");
  }

  @Override public void reset(T target) {
    target.brandLayout = null;
    target.tipsTextView = null;
  }
}
