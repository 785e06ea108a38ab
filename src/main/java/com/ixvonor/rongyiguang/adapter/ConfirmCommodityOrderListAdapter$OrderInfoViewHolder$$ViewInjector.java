/*
 * Connects an OrderInfoViewHolder to a commodity row's layout. inject fills the image, name,
 * price, spec, coupon, divider and count fields by resource id, and each view must exist. It also
 * routes clicks on the coupon area through a DebouncingOnClickListener, which drops rapid repeats,
 * to onChooseCouponClick. reset nulls those eight fields but leaves the coupon click listener in
 * place.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConfirmCommodityOrderListAdapter$OrderInfoViewHolder$$ViewInjector<T extends ConfirmCommodityOrderListAdapter$OrderInfoViewHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      target.commodityImageView = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362212, "field 'mIvImg'"), 2131362212, "field 'mIvImg'"));
      target.commodityNameText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362429, "field 'mTvCommodityName'"), 2131362429, "field 'mTvCommodityName'"));
      target.oldPriceText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362704, "field 'mTvOlderPrice'"), 2131362704, "field 'mTvOlderPrice'"));
      target.commodityInfoText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362703, "field 'mTvCommodityInfo'"), 2131362703, "field 'mTvCommodityInfo'"));
      target.currentPriceText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362204, "field 'mTvCurrentPrice'"), 2131362204, "field 'mTvCurrentPrice'"));
      target.couponText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362498, "field 'mTvCoupon'"), 2131362498, "field 'mTvCoupon'"));
      // The divider field is typed as plain View, so no castView check is needed.
      target.lineView = (View)finder.findRequiredView(source, 2131362570, "field 'mLine'");
      target.orderNumberText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362577, "field 'mTvOrderNumber'"), 2131362577, "field 'mTvOrderNumber'"));
      ((View)finder.findRequiredView(source, 2131362145, "method 'onChooseCoupon'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onChooseCouponClick();
         }
      });
   }

   @Override
   public void reset(T target) {
      target.commodityImageView = null;
      target.commodityNameText = null;
      target.oldPriceText = null;
      target.commodityInfoText = null;
      target.currentPriceText = null;
      target.couponText = null;
      target.lineView = null;
      target.orderNumberText = null;
   }
}
