/*
 * Binds the one grid view of a category child row into CategoryGroupAdapter.ChildViewHolder by its
 * resource id, with the finder throwing if the id is absent, and clears it on reset.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CategoryGroupAdapter$ChildViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.ChildViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.ChildViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_sub, "field 'mGvSub'");
    target.mGvSub = (com.ixvonor.rongyiguang.view.FullyExpandedGridView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.ChildViewHolder target) {
    target.mGvSub = null;
  }
}
