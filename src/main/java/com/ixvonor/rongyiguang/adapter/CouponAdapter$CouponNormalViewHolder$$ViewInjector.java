/*
 * Binds a normal coupon row's four view fields and wires its detail click. inject finds each view
 * by numeric id, throwing through findRequiredView if one is missing, then casts and stores it.
 * The listener attached to the labelled view calls onCouponDetailClick. reset nulls only the four
 * fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CouponAdapter$CouponNormalViewHolder$$ViewInjector<T extends CouponAdapter$CouponNormalViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source)
  {
    // Here logoView is a plain ImageView, unlike the group row's tagged image view.
    target.logoView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362814, "field 'mIvLogo'"), 2131362814, "field 'mIvLogo'"));
    target.titleView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'"));
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
    target.distanceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'"));
    ((View)finder.findRequiredView(source, 2131362815, "method 'onCouponDetail'")).setOnClickListener(new CouponAdapter$CouponNormalViewHolder$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.logoView = null;
    target.titleView = null;
    target.nameView = null;
    target.distanceView = null;
  }
}
