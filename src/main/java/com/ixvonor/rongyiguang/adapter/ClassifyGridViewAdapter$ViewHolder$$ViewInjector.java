/*
 * Binds the two views of a classify grid cell into a ClassifyGridViewAdapter.ViewHolder: inject
 * looks up tv_name and iv_img in the source view and casts them into the holder's fields, and
 * reset clears both fields again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ClassifyGridViewAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.ClassifyGridViewAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.ClassifyGridViewAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the cell
    // layout, so a layout that drops either id stops injection.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.ClassifyGridViewAdapter.ViewHolder target) {
    target.tv_name = null;
    target.iv_img = null;
  }
}
