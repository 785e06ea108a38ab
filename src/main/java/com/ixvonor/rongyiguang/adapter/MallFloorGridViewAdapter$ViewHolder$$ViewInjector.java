/*
 * Binds the single text view of a floor-grid cell and nulls it on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class MallFloorGridViewAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MallFloorGridViewAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final MallFloorGridViewAdapter.ViewHolder target, Object source) {
    View view;
    // The id mall_floor_list fills the field tv_mall_floor_list, so renaming either one means
    // updating both.
    view = finder.findRequiredView(source, R.id.mall_floor_list, "field 'tv_mall_floor_list'");
    target.tv_mall_floor_list = (TextView) view;
  }

  @Override public void reset(MallFloorGridViewAdapter.ViewHolder target) {
    target.tv_mall_floor_list = null;
  }
}
