/*
 * Binds a normal coupon row's views into its holder. inject finds the image, title, name and
 * distance views by id and casts them into the holder. It then attaches a listener to the info
 * area that calls onCouponDetail. reset nulls the four fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector<T extends CouponCursorAdapter$CouponNormalViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Unlike the group row, this layout has no price views. This injector therefore neither looks
    // them up nor clears them.
    view = finder.findRequiredView(source, R.id.mStvImg, "field 'mStvImg'");
    target.imageView = finder.castView(view, R.id.mStvImg, "field 'mStvImg'");

    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.titleView = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");

    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");

    view = finder.findRequiredView(source, R.id.mTvDistance, "field 'mTvDistance'");
    target.distanceView = finder.castView(view, R.id.mTvDistance, "field 'mTvDistance'");

    view = finder.findRequiredView(source, R.id.mRlInfo, "method 'onCouponDetail'");

    view.setOnClickListener(new CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector$1(this, target));

  }
  @Override
  public void reset(T target) {

    target.imageView = null;

    target.titleView = null;

    target.nameView = null;

    target.distanceView = null;

  }
}
