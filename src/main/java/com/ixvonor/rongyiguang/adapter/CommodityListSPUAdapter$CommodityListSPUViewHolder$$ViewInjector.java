/*
 * Wires the commodity row holder to its layout for ButterKnife. inject finds seven required views
 * by resource id, casts each one to its field's type and stores it. It then finds one more view
 * that has no field and gives it the click listener that calls onDetail. reset nulls the seven
 * fields; the click view is never stored, so reset does not touch it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector<T extends CommodityListSPUAdapter$CommodityListSPUViewHolder> implements ButterKnife.Injector<T> { 
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.tvName = finder.castView(view, 2131361960, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131361957, "field 'mIvPicture'");
    // castView casts to the declared field type, so this id must be an ImageView in the layout,
    // while the other six must be TextViews.
    target.ivPicture = finder.castView(view, 2131361957, "field 'mIvPicture'");
    view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, 2131362135, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, 2131362586, "field 'mTvShop'");
    target.tvShop = finder.castView(view, 2131362586, "field 'mTvShop'");
    view = finder.findRequiredView(source, 2131362060, "field 'mTvLocation'");
    target.tvLocation = finder.castView(view, 2131362060, "field 'mTvLocation'");
    view = finder.findRequiredView(source, 2131362807, "field 'mTvSee'");
    target.tvSee = finder.castView(view, 2131362807, "field 'mTvSee'");
    // Only the listener is attached here; this view is not kept, so it is looked up again by id on
    // each inject.
    view = finder.findRequiredView(source, 2131362806, "method 'onDetail'");
    view.setOnClickListener(new CommodityListSPUAdapter$CommodityListSPUViewHolder$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target) {
    target.tvName = null;
    target.ivPicture = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvShop = null;
    target.tvLocation = null;
    target.tvSee = null;
  }
}
