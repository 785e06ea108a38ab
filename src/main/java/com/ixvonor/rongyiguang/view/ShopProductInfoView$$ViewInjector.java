/*
 * Sets ShopProductInfoView's three view fields from its inflated layout, which
 * ShopProductInfoView.initView passes to ButterKnife.inject. inject finds each required view by id
 * and casts it to the field's type, and reset sets those fields back to null.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ShopProductInfoView$$ViewInjector<T extends com.ixvonor.rongyiguang.view.ShopProductInfoView> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails at injection time.
    view = (View) finder.findRequiredView(source, 2131362267, "field 'mTvMore'");
    target.moreTextView = (TextView) finder.castView(view, 2131362267, "field 'mTvMore'");
    view = (View) finder.findRequiredView(source, 2131362755, "field 'mLlSub1'");
    target.subLayout1 = (LinearLayout) finder.castView(view, 2131362755, "field 'mLlSub1'");
    view = (View) finder.findRequiredView(source, 2131362756, "field 'mLlSub2'");
    target.subLayout2 = (LinearLayout) finder.castView(view, 2131362756, "field 'mLlSub2'");
  }

  @Override public void reset(T target) {
    target.moreTextView = null;
    target.subLayout1 = null;
    target.subLayout2 = null;
  }
}
