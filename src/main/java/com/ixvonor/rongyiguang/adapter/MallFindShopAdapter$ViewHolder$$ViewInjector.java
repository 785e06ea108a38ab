/*
 * Binds the four text views of a shop-finder row to the holder: floor number, title, name and tag.
 * inject resolves each id through the finder, and reset nulls the same fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class MallFindShopAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MallFindShopAdapter.ViewHolder> {
  /**
   * Each view is looked up as required, so a layout missing any of these four ids fails at
   * injection time instead of later in getView.
   */
  @Override public void inject(ButterKnife.Finder finder, final MallFindShopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor_number, "field 'mTvFloorNumber'");
    target.mTvFloorNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override public void reset(MallFindShopAdapter.ViewHolder target) {
    target.mTvFloorNumber = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTag = null;
  }
}
