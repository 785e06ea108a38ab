/*
 * Fills a ShoppingGuideViewHolder's view fields and wires its click handler. inject looks up each
 * required view by resource id in source, casts it to the type of the holder field and stores it,
 * then attaches a listener whose taps call chooseGuide. reset sets the six view fields back to
 * null so the holder no longer refers to those views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector<T extends ShoppingGuideAdapter$ShoppingGuideViewHolder>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T holder, Object source)
  {
    // findRequiredView fails with the quoted field description when an id is missing from source,
    // and castView fails when the view found has another type. The item layout must therefore keep
    // these ids and widget types in step with the holder fields.
    holder.ivCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362900, "field 'mIvCheck'"), 2131362900, "field 'mIvCheck'"));
    holder.civLogo = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, 2131361994, "field 'mCivLogo'"), 2131361994, "field 'mCivLogo'"));
    holder.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
    holder.rbStar = ((RatingBar)finder.castView((View)finder.findRequiredView(source, 2131361967, "field 'mRbStar'"), 2131361967, "field 'mRbStar'"));
    holder.ivStatus = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362016, "field 'mIvStatus'"), 2131362016, "field 'mIvStatus'"));
    holder.ivDefault = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362925, "field 'mIvDefault'"), 2131362925, "field 'mIvDefault'"));
    ((View)finder.findRequiredView(source, 2131362113, "method 'chooseGuide'")).setOnClickListener(new ShoppingGuideAdapter$ShoppingGuideViewHolder$$ViewInjector$1(this, holder));
  }

  @Override
  public void reset(T holder)
  {
    holder.ivCheck = null;
    holder.civLogo = null;
    holder.tvName = null;
    holder.rbStar = null;
    holder.ivStatus = null;
    holder.ivDefault = null;
  }
}
