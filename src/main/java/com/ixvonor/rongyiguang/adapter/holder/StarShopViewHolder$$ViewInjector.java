/*
 * Binds StarShopViewHolder's shopList to the required RecyclerView under the source and throws if
 * the layout lacks it; reset clears the reference.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class StarShopViewHolder$$ViewInjector<T extends StarShopViewHolder>
  implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.shopList = finder.castView((View) finder.findRequiredView(source, R.id.mRvStarShop, "field 'mRvStarShop'"), R.id.mRvStarShop, "field 'mRvStarShop'");
  }
  
  @Override
  public void reset(T target) {
    target.shopList = null;
  }
}
