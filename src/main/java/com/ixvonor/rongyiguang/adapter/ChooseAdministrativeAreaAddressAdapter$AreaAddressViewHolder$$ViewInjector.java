/*
 * Binds the two views of an area row into its holder. inject looks up each required view by id and
 * casts it into the matching field, and reset nulls both fields so the holder drops its references
 * to the row's views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder$$ViewInjector<T extends ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the view is
    // absent.
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.nameText = (TextView) finder.castView(view, 2131361960, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131362781, "field 'mFlNode'");
    target.nodeContainer = (RelativeLayout) finder.castView(view, 2131362781, "field 'mFlNode'");
  }

  @Override public void reset(T target) {
    target.nameText = null;
    target.nodeContainer = null;
  }
}
