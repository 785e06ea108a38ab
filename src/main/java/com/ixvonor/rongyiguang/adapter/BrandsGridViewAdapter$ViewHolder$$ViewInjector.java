/*
 * Binds and clears the logo view of a brand grid cell holder: inject looks up the required iv_logo
 * view in the source and casts it to CircleImageView, and reset sets the field back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandsGridViewAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<BrandsGridViewAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final BrandsGridViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (CircleImageView) view;
  }

  @Override public void reset(BrandsGridViewAdapter.ViewHolder target) {
    target.mIvLogo = null;
  }
}
