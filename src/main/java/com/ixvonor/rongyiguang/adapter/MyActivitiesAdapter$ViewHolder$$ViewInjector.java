/*
 * Binds the five views of one activity row into a MyActivitiesAdapter.ViewHolder through
 * ButterKnife's Finder, and unbinds them. inject looks up each id in the source and casts the
 * result to the field's widget type. reset nulls the same five fields so the holder no longer
 * refers to the row's views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class MyActivitiesAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MyActivitiesAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final MyActivitiesAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted field description is what findRequiredView reports when the id is absent from the
    // source, so a layout missing a view fails here at binding time.
    view = finder.findRequiredView(source, R.id.iv_activities_img, "field 'mIvActivitiesImg'");
    target.mIvActivitiesImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
  }

  @Override public void reset(MyActivitiesAdapter.ViewHolder target) {
    target.mIvActivitiesImg = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mIvStatus = null;
  }
}
