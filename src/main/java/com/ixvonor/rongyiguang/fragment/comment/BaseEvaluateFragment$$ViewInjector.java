/*
 * Binds the rv_content view of the shared evaluation layout to the fragment's recycleView field,
 * and sets that field back to null on reset.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;

// Generated code from Butter Knife. Do not modify!
public class BaseEvaluateFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.comment.BaseEvaluateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if rv_content is absent from the inflated layout, so the layout must
    // keep that id.
    view = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'mRecycleView'"), R.id.rv_content, "field 'mRecycleView'");
    target.recycleView = (SuperRecyclerView) view;
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
