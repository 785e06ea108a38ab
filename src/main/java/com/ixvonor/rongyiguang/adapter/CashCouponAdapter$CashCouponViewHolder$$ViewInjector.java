/*
 * Binds a CashCouponAdapter$CashCouponViewHolder to its layout through ButterKnife. inject finds
 * each required view in source by number, casts it to the field's type and stores it on the
 * holder. It then gives one more view a CashCouponAdapter$CashCouponViewHolder$$ViewInjector$1
 * listener that calls openDetail. reset clears the seven view fields so the holder drops its view
 * references, but it leaves that click listener in place.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calmemex.android.view.SimpleTagImageView;

public class CashCouponAdapter$CashCouponViewHolder$$ViewInjector<T extends CashCouponAdapter$CashCouponViewHolder> implements ButterKnife.Injector<T> {
   /**
    * findRequiredView throws when a view is absent, naming the quoted field or method, so the
    * inflated layout must contain all eight views before the holder is built.
    */
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.ivLogo = (SimpleTagImageView) finder.castView((View) finder.findRequiredView(source, 2131362814, "field 'mIvLogo'"), 2131362814, "field 'mIvLogo'");
      target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'");
      target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'");
      target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362053, "field 'mTvPrice'"), 2131362053, "field 'mTvPrice'");
      target.tvDistance = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'");
      target.tvOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'"), 2131362135, "field 'mTvOriginalPrice'");
      target.tvSaleNum = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362052, "field 'mTvSaleNum'"), 2131362052, "field 'mTvSaleNum'");
      ((View) finder.findRequiredView(source, 2131362757, "method 'onGroupDetail'")).setOnClickListener(new CashCouponAdapter$CashCouponViewHolder$$ViewInjector$1(this, target));
   }

   @Override
   public void reset(T target) {
      target.ivLogo = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvDistance = null;
      target.tvOriginalPrice = null;
      target.tvSaleNum = null;
   }
}
