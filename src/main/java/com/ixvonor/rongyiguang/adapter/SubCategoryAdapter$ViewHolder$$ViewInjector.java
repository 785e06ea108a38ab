/*
 * Binds the two views of a SubCategoryAdapter row holder: inject finds each required view by id in
 * the source and casts it into ivPicture or tvName, and reset nulls both fields so the holder
 * drops its view references.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SubCategoryAdapter$ViewHolder$$ViewInjector<T extends SubCategoryAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The quoted field name labels the error that findRequiredView raises when no view with that
    // id exists.
    target.ivPicture = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131361957, "field 'mIvPicture'"), 2131361957, "field 'mIvPicture'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
  }

  @Override
  public void reset(T target)
  {
    target.ivPicture = null;
    target.tvName = null;
  }
}
