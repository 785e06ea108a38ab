/*
 * ButterKnife injector for SuitableCouponFragment: inject finds the R.id.mRecycleView view in
 * source, fails if it is absent, and casts it into recycleView; reset sets that field back to
 * null.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class SuitableCouponFragment$$ViewInjector<T extends SuitableCouponFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
    target.recycleView = finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
