/*
 * Binds the view with id mRecycleView to the fragment's recycleView field through ButterKnife, and
 * fails if that view is missing, while reset sets the field back to null.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeRecommendsFragment$$ViewInjector<T extends HomeRecommendsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
    target.recycleView = finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
