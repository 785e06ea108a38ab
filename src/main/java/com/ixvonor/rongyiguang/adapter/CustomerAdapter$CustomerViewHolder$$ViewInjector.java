/*
 * Binds a customer row's views into its holder. inject finds the logo and name views by id and
 * casts them into the holder, with no click handling. reset nulls both fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CustomerAdapter$CustomerViewHolder$$ViewInjector<T extends CustomerAdapter$CustomerViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // castView fails if the view with this id is not the field's type, CircleImageView for the
    // logo.
    view = finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'");
    target.logoView = finder.castView(view, R.id.mIvLogo, "field 'mIvLogo'");

    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");

  }
  @Override
  public void reset(T target) {

    target.logoView = null;

    target.nameView = null;

  }
}
