/*
 * Sets the eight view fields of ShopProductInfoView$CommodityViewHolder from one product-item view
 * and wires the card's click to that holder. inject finds each required view, casts it to the
 * field's type and stores it; reset sets every field back to null. The holder's constructor calls
 * ButterKnife.inject, so all eight views must exist in the item layout before bind runs.
 */
package com.ixvonor.rongyiguang.view;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ShopProductInfoView$CommodityViewHolder$$ViewInjector<T extends com.ixvonor.rongyiguang.view.ShopProductInfoView$CommodityViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.nameView = (TextView) finder.castView(view, 2131361960, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, 2131361957, "field 'mIvPicture'");
    target.pictureView = (ImageView) finder.castView(view, 2131361957, "field 'mIvPicture'");
    view = (View) finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
    target.currentPriceView = (TextView) finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
    view = (View) finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'");
    target.originalPriceView = (TextView) finder.castView(view, 2131362135, "field 'mTvOriginalPrice'");
    view = (View) finder.findRequiredView(source, 2131362044, "field 'mTvBrandName'");
    target.brandNameView = (TextView) finder.castView(view, 2131362044, "field 'mTvBrandName'");
    // The card is the only view given a listener; the same view reference is used for the cast and
    // for setOnClickListener before view is reassigned.
    view = (View) finder.findRequiredView(source, 2131362806, "field 'mCardView' and method 'onCommodityDetail'");
    target.cardView = (CardView) finder.castView(view, 2131362806, "field 'mCardView'");
    // The listener keeps a reference to target. A click still reaches openDetail on this holder
    // after reset clears its view fields, because openDetail reads only commodity and mContext.
    view.setOnClickListener(new ShopProductInfoView$CommodityViewHolder$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, 2131362921, "field 'mTvIxvonorPrice'");
    target.ixvonorPriceView = (TextView) finder.castView(view, 2131362921, "field 'mTvIxvonorPrice'");
    view = (View) finder.findRequiredView(source, 2131362920, "field 'mIvBuyerTips'");
    target.buyerTipsView = (ImageView) finder.castView(view, 2131362920, "field 'mIvBuyerTips'");
  }

  @Override public void reset(T target) {
    target.nameView = null;
    target.pictureView = null;
    target.currentPriceView = null;
    target.originalPriceView = null;
    target.brandNameView = null;
    target.cardView = null;
    target.ixvonorPriceView = null;
    target.buyerTipsView = null;
  }
}
