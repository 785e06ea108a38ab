/*
 * Binds the five child views of an activity list row into the fields of
 * ActivitiesCursorAdapter.ViewHolder by their resource ids, and clears those fields again on
 * reset.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ActivitiesCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.ActivitiesCursorAdapter.ViewHolder> {
  /**
   * Each lookup is required, so if an id is missing from the source, ButterKnife's finder throws
   * and reports the quoted field description; each found view is cast to the field's exact widget
   * type.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.ActivitiesCursorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activities_img, "field 'mIvActivitiesImg'");
    target.mIvActivitiesImg = (com.ixvonor.rongyiguang.view.ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (android.widget.ImageView) view;
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void reset(com.ixvonor.rongyiguang.adapter.cursor.ActivitiesCursorAdapter.ViewHolder target) {
    target.mIvActivitiesImg = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mIvStatus = null;
  }
}
