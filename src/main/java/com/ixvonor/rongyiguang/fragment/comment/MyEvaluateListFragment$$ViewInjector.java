/*
 * Binds the fragment's list view: inject looks up a required view by id, casts it and stores it in
 * recycleView, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyEvaluateListFragment$$ViewInjector<T extends MyEvaluateListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recycleView = finder.castView(view, 2131361980, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
