/*
 * Fills SpecialSaleViewHolder's logo and district fields from views found under the source, and
 * attaches the click listener that calls openFlashDetail; reset nulls both fields. A missing id
 * throws during inject, and the string names the field or method in that message.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class SpecialSaleViewHolder$$ViewInjector<T extends SpecialSaleViewHolder>
  implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.logoView = finder.castView((View) finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'"), R.id.mIvLogo, "field 'mIvLogo'");
    target.districtView = finder.castView((View) finder.findRequiredView(source, R.id.mTvDistrict, "field 'mTvDistrict'"), R.id.mTvDistrict, "field 'mTvDistrict'");
    ((View) finder.findRequiredView(source, 2131362000, "method 'flashDetail'")).setOnClickListener(new SpecialSaleViewHolder$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target) {
    target.logoView = null;
    target.districtView = null;
  }
}
