/*
 * Looks up the required super_recycler_view in the source, casts it to SuperRecyclerView and
 * assigns it to the fragment's recycleView; reset nulls that field. Binding throws through
 * ButterKnife if the layout has no such view.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;

public class ChooseDeductibleCouponFragment$$ViewInjector<T extends ChooseDeductibleCouponFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final Finder finder, T target, Object source) {
    target.recycleView = (SuperRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecycleView'"), R.id.super_recycler_view, "field 'mRecycleView'");
  }

  @Override
  public void reset(T target) {
    target.recycleView = null;
  }
}
