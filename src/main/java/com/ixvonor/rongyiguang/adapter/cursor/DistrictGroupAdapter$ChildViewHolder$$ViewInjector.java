/*
 * Binds the single grid of a DistrictGroupAdapter child holder: inject finds the view with id
 * gv_sub in the source and casts it to FullyExpandedGridView, and reset sets that field back to
 * null.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class DistrictGroupAdapter$ChildViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.DistrictGroupAdapter.ChildViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.DistrictGroupAdapter.ChildViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_sub, "field 'mGvSub'");
    target.mGvSub = (FullyExpandedGridView) view;
  }

  @Override public void reset(DistrictGroupAdapter.ChildViewHolder target) {
    target.mGvSub = null;
  }
}
