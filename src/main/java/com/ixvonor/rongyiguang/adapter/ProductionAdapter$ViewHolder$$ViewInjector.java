/*
 * Binds a product row holder: inject finds the required image and name views by id and casts them
 * onto the holder, and reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ProductionAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ProductionAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final ProductionAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.iv_production, "field 'mIvProduction'");
    target.mIvProduction = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
  }

  @Override public void reset(ProductionAdapter.ViewHolder target) {
    target.mIvProduction = null;
    target.mTvName = null;
  }
}
