/*
 * Binds a group-coupon row's seven view fields and wires its detail click. inject looks each view
 * up by numeric id, casts it to the field's type and stores it. The labelled view's listener calls
 * onGroupDetailClick. reset nulls the seven fields but leaves that listener in place.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calmemex.android.view.SimpleTagImageView;

public class CouponAdapter$CouponGroupViewHolder$$ViewInjector<T extends CouponAdapter$CouponGroupViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView throws when the layout lacks an id and names the field from the quoted label,
   * so every listed view must exist in the group layout.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source)
  {
    // logoView must be a SimpleTagImageView because bindData sets its tag width, text and color.
    target.logoView = ((SimpleTagImageView)finder.castView((View)finder.findRequiredView(source, 2131362814, "field 'mIvLogo'"), 2131362814, "field 'mIvLogo'"));
    target.titleView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'"));
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
    target.priceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362053, "field 'mTvPrice'"), 2131362053, "field 'mTvPrice'"));
    target.distanceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'"));
    target.originalPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'"), 2131362135, "field 'mTvOriginalPrice'"));
    target.saleNumView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362052, "field 'mTvSaleNum'"), 2131362052, "field 'mTvSaleNum'"));
    ((View)finder.findRequiredView(source, 2131362757, "method 'onGroupDetail'")).setOnClickListener(new CouponAdapter$CouponGroupViewHolder$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.logoView = null;
    target.titleView = null;
    target.nameView = null;
    target.priceView = null;
    target.distanceView = null;
    target.originalPriceView = null;
    target.saleNumView = null;
  }
}
