/*
 * Binds a home classify row into HomeClassifyAdapter.ViewHolder: inject takes iv_img and
 * tv_classify_name from the source view and casts them into mIvImg and mTvClassifyName, while
 * reset nulls both. findRequiredView stops injection with the field description when either id is
 * absent.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeClassifyAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.HomeClassifyAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.HomeClassifyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = (TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.HomeClassifyAdapter.ViewHolder target) {
    target.mIvImg = null;
    target.mTvClassifyName = null;
  }
}
