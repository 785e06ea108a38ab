/*
 * Binds the child view holder's subGrid by finding the required view with a fixed id in the source
 * and casting it to FullyExpandedGridView; reset clears the field so the holder no longer
 * references the view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class DistrictGroupAdapter$ChildViewHolder$$ViewInjector
  <T extends DistrictGroupAdapter$ChildViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131362831, "field 'mGvSub'");
    target.subGrid = (FullyExpandedGridView)finder.castView(view, 2131362831, "field 'mGvSub'");
  }
  
  @Override
  public void reset(T target)
  {
    target.subGrid = null;
  }
}
