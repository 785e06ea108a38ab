/*
 * Finds the required view with id super_recycler_view in the source, casts it to SuperRecyclerView
 * and stores it in the fragment's recycleView field; reset sets that field back to null.
 * ButterKnife's findRequiredView throws when the layout lacks that id.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;

public class BaseDeductibleCouponFragment$$ViewInjector<T extends BaseDeductibleCouponFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final Finder finder, T target, Object source) {
    target.recycleView = (SuperRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecycleView'"), R.id.super_recycler_view, "field 'mRecycleView'");
  }

  @Override
  public void reset(T target) {
    target.recycleView = null;
  }
}
