/*
 * Looks up R.id.recyclerview in source, which ButterKnife requires to exist, casts it to
 * SuperRecyclerView and stores it in the target's recyclerView field; reset sets that field back
 * to null.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;

public class MessagesCenterFragment$$ViewInjector<T extends MessagesCenterFragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecycleView'");
    target.recyclerView = (SuperRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
