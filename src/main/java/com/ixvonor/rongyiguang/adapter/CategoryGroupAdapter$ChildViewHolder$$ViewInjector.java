/*
 * Fills the child holder's gvSub with the FullyExpandedGridView found under one required number in
 * source; findRequiredView throws if it is absent. reset sets gvSub back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class CategoryGroupAdapter$ChildViewHolder$$ViewInjector<T extends CategoryGroupAdapter$ChildViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.gvSub = (FullyExpandedGridView) finder.castView((View) finder.findRequiredView(source, 2131362831, "field 'mGvSub'"), 2131362831, "field 'mGvSub'");
   }

   @Override
   public void reset(T target) {
      target.gvSub = null;
   }
}
