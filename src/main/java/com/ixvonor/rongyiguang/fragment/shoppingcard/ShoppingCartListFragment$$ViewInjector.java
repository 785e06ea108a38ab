/*
 * Binds the cart fragment's views and click handlers through ButterKnife's Finder, and clears the
 * bound fields again on reset. inject looks up each required id, casts it into the matching target
 * field, and attaches debouncing click listeners. Both the check box and its surrounding layout
 * send clicks to the same select-all toggle.
 */
package com.ixvonor.rongyiguang.fragment.shoppingcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ShoppingCartListFragment$$ViewInjector<T extends ShoppingCartListFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description if the id is absent, so every listed id
    // must exist in the inflated layout.
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.vRecycleView, "field 'mRecycleView'"), R.id.vRecycleView, "field 'mRecycleView'");
    View view = (View) finder.findRequiredView(source, R.id.ivCheckBox, "field 'mCheckBox' and method 'onSelectAllCommodity'");
    target.checkBox = finder.castView(view, R.id.ivCheckBox, "field 'mCheckBox'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a quick double tap
    // toggles selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.toggleSelectAll();
      }
    });
    target.allPriceView = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPrice, "field 'mTvAllPrice'"), R.id.tvAllPrice, "field 'mTvAllPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvApply, "field 'mTvApply' and method 'onApplyOrder'");
    target.applyButton = finder.castView(view, R.id.tvApply, "field 'mTvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onApplyOrder();
      }
    });
    target.bottomActionLayout = finder.castView((View) finder.findRequiredView(source, R.id.llBottomAction, "field 'mLlBottomAction'"), R.id.llBottomAction, "field 'mLlBottomAction'");
    // This layout gets no field, only a listener, so a tap anywhere around the icon also toggles
    // select-all.
    view = (View) finder.findRequiredView(source, R.id.checkBoxLayout, "method 'onSelectAllCommodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.toggleSelectAll();
      }
    });
  }

  /**
   * Only the five view fields are cleared; listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.recycleView = null;
    target.checkBox = null;
    target.allPriceView = null;
    target.applyButton = null;
    target.bottomActionLayout = null;
  }
}
