/*
 * Binds the views of a coupon row holder to its fields and clears them again. inject looks up each
 * required view in the source by resource id, casts it to its widget type and stores it on the
 * target. It also hooks the detail layout's clicks to the holder's openCouponDetail. reset nulls
 * the same eight fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector<T extends DeductibleCouponAdapter$DeductibleCouponViewHold>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails instead of returning null when an id is absent, so the item layout
    // must contain every one of these views; the description string only feeds that error message.
    View view = (View)finder.findRequiredView(source, 2131362570, "field 'mLlDeductibleDetail' and method 'onDeductibleCouponDetail'");
    target.detailLayout = ((LinearLayout)finder.castView(view, 2131362570, "field 'mLlDeductibleDetail'"));
    // The view found above is reused, so the listener sits on the very layout stored in
    // detailLayout.
    view.setOnClickListener(new DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector$1(this, target));
    target.valueText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362883, "field 'mDeductibleValue'"), 2131362883, "field 'mDeductibleValue'"));
    target.typeText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362884, "field 'mDeductibleType'"), 2131362884, "field 'mDeductibleType'"));
    target.couponLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362882, "field 'mLlDeductibleCoupon'"), 2131362882, "field 'mLlDeductibleCoupon'"));
    target.typeIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362574, "field 'mIvType'"), 2131362574, "field 'mIvType'"));
    target.titleText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362885, "field 'mTvDeductibleTitle'"), 2131362885, "field 'mTvDeductibleTitle'"));
    target.limitText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362886, "field 'mTvDeductibleLimit'"), 2131362886, "field 'mTvDeductibleLimit'"));
    target.usefulTimeText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362887, "field 'mTvDeductibleUsefulTime'"), 2131362887, "field 'mTvDeductibleUsefulTime'"));
  }

  @Override
  public void reset(T target)
  {
    target.detailLayout = null;
    target.valueText = null;
    target.typeText = null;
    target.couponLayout = null;
    target.typeIcon = null;
    target.titleText = null;
    target.limitText = null;
    target.usefulTimeText = null;
  }
}
