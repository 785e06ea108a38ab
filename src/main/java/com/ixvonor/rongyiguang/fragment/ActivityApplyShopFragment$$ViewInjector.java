/*
 * Binds the fragment's list view, found by id lv_list in the inflated layout, into mLvList, and
 * clears that field again on reset.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class ActivityApplyShopFragment$$ViewInjector implements ButterKnife.Injector<ActivityApplyShopFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ActivityApplyShopFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
  }

  @Override public void reset(ActivityApplyShopFragment target) {
    target.mLvList = null;
  }
}
