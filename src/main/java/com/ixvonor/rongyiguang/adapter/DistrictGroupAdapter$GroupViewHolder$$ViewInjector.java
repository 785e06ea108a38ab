/*
 * Binds the group view holder's three widgets, each found as a required view by a fixed id in the
 * source and cast to its widget type: the tips text, the name text and the arrow image.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DistrictGroupAdapter$GroupViewHolder$$ViewInjector
  <T extends DistrictGroupAdapter$GroupViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131362832, "field 'mTvTitleTips'");
    target.titleTipsText = (TextView)finder.castView(view, 2131362832, "field 'mTvTitleTips'");
    view = (View)finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.nameText = (TextView)finder.castView(view, 2131361960, "field 'mTvName'");
    view = (View)finder.findRequiredView(source, 2131362833, "field 'mIvArrow'");
    target.arrowImage = (ImageView)finder.castView(view, 2131362833, "field 'mIvArrow'");
  }
  
  @Override
  public void reset(T target)
  {
    // Nulls every bound field so the holder drops its references to the views.
    target.titleTipsText = null;
    target.nameText = null;
    target.arrowImage = null;
  }
}
