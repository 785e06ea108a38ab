/*
 * Binds the location text view and the product recycler view from the layout by resource id,
 * failing if either is missing, and reset sets both fields back to null so the fragment no longer
 * holds them.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.R;

public class FindShopFragment$$ViewInjector<T extends FindShopFragment>  implements butterknife.ButterKnife.Injector<T> {
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    target.locationView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.mTvLocation, "field \'mTvLocation\'"), R.id.mTvLocation, "field \'mTvLocation\'");
    target.productRecyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.mRvProduct, "field \'mRvProduct\'"), R.id.mRvProduct, "field \'mRvProduct\'");
  }

  public void reset(T target) {
    target.locationView = null;
    target.productRecyclerView = null;
  }
}
