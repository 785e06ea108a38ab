/*
 * Binds BrandWallFragment's SuperRecyclerView, letter TextView and SideBarView by ID through
 * ButterKnife's Finder. findRequiredView fails if a view is missing and castView checks its type,
 * while reset sets all three fields back to null.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.view.SideBarView;

public class BrandWallFragment$$ViewInjector<T extends BrandWallFragment>
    implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recycleView = (SuperRecyclerView) finder.castView(view, 2131361980, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362220, "field 'mTvLetter'");
    target.letterView = (TextView) finder.castView(view, 2131362220, "field 'mTvLetter'");
    view = finder.findRequiredView(source, 2131362219, "field 'mSideBar'");
    target.sideBar = (SideBarView) finder.castView(view, 2131362219, "field 'mSideBar'");
  }

  /**
   * After reset the fragment no longer references these views, and any code using the fields sees
   * null.
   */
  @Override public void reset(T target) {
    target.recycleView = null;
    target.letterView = null;
    target.sideBar = null;
  }
}
