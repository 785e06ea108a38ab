/*
 * Binds the layout's recycle_view widget to the fragment's recycleView field on inject, failing at
 * once if the view is missing or of the wrong type, and clears the field on reset.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class RebateCouponFragment$$ViewInjector<T extends RebateCouponFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.recycleView = (FixedRecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
