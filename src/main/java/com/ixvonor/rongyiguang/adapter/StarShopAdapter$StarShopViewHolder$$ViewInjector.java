/*
 * Looks up the star-shop row's views by resource id, casts each one to the type of its holder
 * field and stores it, and wires two click handlers. The favourite icon is fetched once and serves
 * both as a field and as the click target for onCollection. A second view, stored in no field,
 * gets the handler for shopDetail. reset sets the twelve view fields back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarShopAdapter$StarShopViewHolder$$ViewInjector<T extends StarShopAdapter$StarShopViewHolder>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T holder, Object source)
  {
    // Each findRequiredView call fails with the quoted description when the id is missing from
    // source. castView fails when the view found has another type, so the item layout must keep
    // these ids and widget types.
    holder.civLogo = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'"));
    holder.tvShopName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361995, "field 'mTvShopName'"), 2131361995, "field 'mTvShopName'"));
    holder.ivRebate = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362927, "field 'mIvHui'"), 2131362927, "field 'mIvHui'"));
    holder.ivActivity = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362860, "field 'mIvJuan'"), 2131362860, "field 'mIvJuan'"));
    holder.ivCoupon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362928, "field 'mIvDi'"), 2131362928, "field 'mIvDi'"));
    // A single lookup serves both the field and the listener, so the stored icon and the click
    // target are the same view.
    View view = (View)finder.findRequiredView(source, 2131361962, "field 'mIvCollection' and method 'onCollection'");
    holder.ivCollection = ((ImageView)finder.castView(view, 2131361962, "field 'mIvCollection'"));
    view.setOnClickListener(new StarShopAdapter$StarShopViewHolder$$ViewInjector$1(this, holder));
    holder.rbStar = ((RatingBar)finder.castView((View)finder.findRequiredView(source, 2131361967, "field 'mRbStar'"), 2131361967, "field 'mRbStar'"));
    holder.tvDistance = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'"));
    holder.tvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362042, "field 'mTvAddress'"), 2131362042, "field 'mTvAddress'"));
    holder.tvNotice = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362930, "field 'mTvNotice'"), 2131362930, "field 'mTvNotice'"));
    holder.llNotice = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362929, "field 'mLlNotice'"), 2131362929, "field 'mLlNotice'"));
    // viewNull is stored as a plain View, so it needs no cast.
    holder.viewNull = ((View)finder.findRequiredView(source, 2131362632, "field 'mViewNull'"));
    ((View)finder.findRequiredView(source, 2131362458, "method 'shopDetail'")).setOnClickListener(new StarShopAdapter$StarShopViewHolder$$ViewInjector$2(this, holder));
  }

  /**
   * Only the fields are cleared here; the listeners set in inject stay on their views.
   */
  @Override
  public void reset(T holder)
  {
    holder.civLogo = null;
    holder.tvShopName = null;
    holder.ivRebate = null;
    holder.ivActivity = null;
    holder.ivCoupon = null;
    holder.ivCollection = null;
    holder.rbStar = null;
    holder.tvDistance = null;
    holder.tvAddress = null;
    holder.tvNotice = null;
    holder.llNotice = null;
    holder.viewNull = null;
  }
}
