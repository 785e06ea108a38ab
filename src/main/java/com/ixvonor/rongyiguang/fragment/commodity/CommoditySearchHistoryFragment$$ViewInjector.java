/*
 * Binds the history RecyclerView into the fragment's historyRecycler field and clears it on reset.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;

public class CommoditySearchHistoryFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.commodity.CommoditySearchHistoryFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is only the label the finder uses in its error report; the view itself
    // is stored in historyRecycler.
    view = finder.findRequiredView(source, 2131362248, "field 'mRvHistory'");
    target.historyRecycler = finder.castView(view, 2131362248, "field 'mRvHistory'");
  }

  @Override
  public void reset(T target) {
    target.historyRecycler = null;
  }
}
