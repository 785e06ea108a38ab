/*
 * Binds a group coupon row's views into its holder. inject looks up six views by id (image, title,
 * name, price, distance and original price), casts each into the matching holder field, and
 * attaches a listener to the detail area that calls onGroupDetail. reset nulls the same six
 * fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector<T extends CouponCursorAdapter$CouponGroupViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView throws with its description string if the id is absent, so the group
    // row layout must define every id used here. castView likewise fails if the view's class does
    // not match the field's type.
    view = finder.findRequiredView(source, R.id.mStvImg, "field 'mStvImg'");
    target.imageView = finder.castView(view, R.id.mStvImg, "field 'mStvImg'");

    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.titleView = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");

    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");

    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.priceView = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");

    view = finder.findRequiredView(source, R.id.mTvDistance, "field 'mTvDistance'");
    target.distanceView = finder.castView(view, R.id.mTvDistance, "field 'mTvDistance'");

    view = finder.findRequiredView(source, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");
    target.originalPriceView = finder.castView(view, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");

    // The detail container only receives the click listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.mLlDetail, "method 'onGroupDetail'");

    view.setOnClickListener(new CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector$1(this, target));

  }
  @Override
  public void reset(T target) {

    target.imageView = null;

    target.titleView = null;

    target.nameView = null;

    target.priceView = null;

    target.distanceView = null;

    target.originalPriceView = null;

  }
}
