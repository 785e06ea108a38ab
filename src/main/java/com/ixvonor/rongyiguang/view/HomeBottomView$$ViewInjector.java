/*
 * Looks up a HomeBottomView's container, icon and title by id in a source, casts each to its
 * field's type and stores it on the view. Reset sets the three fields back to null, and no click
 * handlers are attached here.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeBottomView$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.view.HomeBottomView> {
  @Override public void inject(ButterKnife.Finder finder, com.ixvonor.rongyiguang.view.HomeBottomView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.view.HomeBottomView target) {
    target.mLayoutBottom = null;
    target.mIvImg = null;
    target.mTvTitle = null;
  }
}
