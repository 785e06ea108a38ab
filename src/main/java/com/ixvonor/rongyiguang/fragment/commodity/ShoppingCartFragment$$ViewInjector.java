/*
 * Looks up the shopping cart fragment's views by id, stores them in the fragment's fields, and
 * attaches two click handlers; reset clears those fields again. Every lookup goes through
 * findRequiredView, so a missing view makes the binding fail. The quoted text is only a label for
 * the binding in that failure message.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShoppingCartFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.commodity.ShoppingCartFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362222, "field 'mTvAllPrice'");
    target.tvAllPrice = finder.castView(view, 2131362222, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, 2131362205, "field 'mTvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, 2131362205, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, 2131362384, "field 'mFlTreeView'");
    target.flTreeView = finder.castView(view, 2131362384, "field 'mFlTreeView'");
    view = finder.findRequiredView(source, 2131362383, "field 'mSvCart'");
    target.svCart = finder.castView(view, 2131362383, "field 'mSvCart'");
    view = finder.findRequiredView(source, 2131362100, "field 'mSwipeContainer'");
    target.swipeContainer = finder.castView(view, 2131362100, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, 2131362148, "field 'mCheckBox'");
    target.checkBox = finder.castView(view, 2131362148, "field 'mCheckBox'");
    // This single view both fills tvApply and triggers onApplyOrders, so the click listener goes
    // on the view that was just cast.
    view = finder.findRequiredView(source, 2131362224, "field 'mTvApply' and method 'onApplyOrders'");
    target.tvApply = finder.castView(view, 2131362224, "field 'mTvApply'");
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so one tap runs
    // onApplyOrders once instead of opening the order screen several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onApplyOrders();
        }
      });
    view = finder.findRequiredView(source, 2131362385, "field 'mLlEmpty'");
    target.llEmpty = finder.castView(view, 2131362385, "field 'mLlEmpty'");
    // Only a click handler is bound here. The view is not kept on the fragment, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131362386, "method 'onGoToHomeShops'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onGoToHomeShops();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Reset nulls the eight stored fields only. The click listeners stay attached to the views.
    target.tvAllPrice = null;
    target.tvOriginalPrice = null;
    target.flTreeView = null;
    target.svCart = null;
    target.swipeContainer = null;
    target.checkBox = null;
    target.tvApply = null;
    target.llEmpty = null;
  }
}
