/*
 * Binds the required view under the numeric id below to the fragment's recycleView as a
 * FixedRecyclerView; reset clears the field so the view can be released.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class SuitableCommodityFragment$$ViewInjector<T extends SuitableCommodityFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final Finder finder, T target, Object source) {
    target.recycleView = (FixedRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131362195, "field 'mRecycleView'"), 2131362195, "field 'mRecycleView'");
  }

  @Override
  public void reset(T target) {
    target.recycleView = null;
  }
}
