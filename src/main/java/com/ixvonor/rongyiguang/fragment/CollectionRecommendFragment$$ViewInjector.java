/*
 * Looks up the required lv_list view in the source and stores it in the recommendation fragment's
 * mLvList as a PageListView; reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class CollectionRecommendFragment$$ViewInjector implements ButterKnife.Injector<CollectionRecommendFragment> {
  @Override public void inject(ButterKnife.Finder finder, final CollectionRecommendFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
  }

  @Override public void reset(CollectionRecommendFragment target) {
    target.mLvList = null;
  }
}
