/*
 * Binds the views of one confirm-order row to OrderViewHolder's fields and wires its
 * coupon-choosing click. ButterKnife.inject in the holder's constructor leads to inject here,
 * which looks each view up by numeric id in the item view, casts it to the field's type and stores
 * it. reset nulls the same eight fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmOrderAdapter$OrderViewHolder$$ViewInjector<T extends ConfirmOrderAdapter$OrderViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView throws when an id is absent, and the quoted label names the field in that
   * error, so a layout missing any of these views fails as soon as the holder is created.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source)
  {
    target.imageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'"));
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'"), 2131362473, "field 'mTvCommodityName'"));
    target.originalPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'"), 2131362661, "field 'mTvOlderPrice'"));
    target.infoView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'"), 2131362660, "field 'mTvCommodityInfo'"));
    target.currentPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'"), 2131362134, "field 'mTvCurrentPrice'"));
    // lineView is typed as a plain View, so no cast is needed.
    target.lineView = ((View)finder.findRequiredView(source, 2131362821, "field 'mLine'"));
    target.couponView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362551, "field 'mTvCoupon'"), 2131362551, "field 'mTvCoupon'"));
    target.orderNumberView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362645, "field 'mTvOrderNumber'"), 2131362645, "field 'mTvOrderNumber'"));
    ((View)finder.findRequiredView(source, 2131362169, "method 'onChooseCoupon'")).setOnClickListener(new ConfirmOrderAdapter$OrderViewHolder$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.imageView = null;
    target.nameView = null;
    target.originalPriceView = null;
    target.infoView = null;
    target.currentPriceView = null;
    target.lineView = null;
    target.couponView = null;
    target.orderNumberView = null;
  }
}
