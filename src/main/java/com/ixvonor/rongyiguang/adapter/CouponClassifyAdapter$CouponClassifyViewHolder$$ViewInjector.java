/*
 * Binds a category row's views into its holder. inject finds the icon and name views by id, casts
 * them into the holder's fields, and attaches a listener to the header view that calls onClassify.
 * reset clears the two view fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector<T extends CouponClassifyAdapter$CouponClassifyViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws, quoting the description string, when the id is missing from the
    // inflated layout. The row layout must therefore contain all three ids.
    view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
    target.iconView = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");

    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");

    // The header view is only wired to a listener and is not stored. For that reason reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mLlHeader, "method 'onClassify'");

    view.setOnClickListener(new CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector$1(this, target));

  }
  @Override
  public void reset(T target) {

    target.iconView = null;

    target.nameView = null;

  }
}
