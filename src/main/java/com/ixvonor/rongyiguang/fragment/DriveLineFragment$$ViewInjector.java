/*
 * Binds a DriveLineFragment's title, time and empty-state text views by id. Clicks on both the
 * title and the time view call onDriveDetail, so either line can open the route detail. reset sets
 * the three fields to null when the view is destroyed.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class DriveLineFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.DriveLineFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.DriveLineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onDriveDetail'");
    target.mTvTitle = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDriveDetail();
        }
      });
    // The time view uses the same handler as the title. onDriveDetail itself decides whether
    // anything opens.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onDriveDetail'");
    target.mTvTime = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDriveDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'mTvEmptyView'");
    target.mTvEmptyView = (android.widget.TextView) view;
  }
  /**
   * Only the fields are cleared. The listeners stay on the views.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.DriveLineFragment target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvEmptyView = null;
  }
}
