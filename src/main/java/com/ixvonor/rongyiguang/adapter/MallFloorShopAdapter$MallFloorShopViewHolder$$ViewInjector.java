/*
 * Binds the four TextViews of a MallFloorShopViewHolder, for floor number, tag, title and name, to
 * the inflated row, and clears them on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

// ButterKnife finds this class by the holder's class name plus "$$ViewInjector".
public class MallFloorShopAdapter$MallFloorShopViewHolder$$ViewInjector<T extends MallFloorShopAdapter.MallFloorShopViewHolder> implements Injector<T> {
  /**
   * Each id must be present in the row, or findRequiredView throws and names the quoted field;
   * castView turns each found view into the holder field's TextView type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor_number, "field 'mTvFloorNumber'");
    target.numberView = finder.castView(view, R.id.tv_floor_number, "field 'mTvFloorNumber'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.tagView = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.nameView = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  /** Reset all the bindings on the target object. */
  @Override public void reset(T target) {
    // Nulling the fields releases the row's views from the holder.
    target.numberView = null;
    target.tagView = null;
    target.titleView = null;
    target.nameView = null;
  }
}
