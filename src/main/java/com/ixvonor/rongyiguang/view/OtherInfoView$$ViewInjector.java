/*
 * Wires an OtherInfoView to its inflated layout. Each of five views is found by id, cast to its
 * field's type and stored, then given a click listener that calls the matching handler on the
 * view. The four icon taps go to the time, phone, traffic and parking handlers, a tap on the info
 * text goes to showMap, and reset nulls the five fields.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class OtherInfoView$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.view.OtherInfoView> {
  /**
   * target is final so the anonymous listeners below can call into it.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.view.OtherInfoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onPhoneClick'");
    target.mIvPhone = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onPhoneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime' and method 'onTimeClick'");
    target.mIvTime = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_traffic, "field 'mTvInfoTraffic' and method 'onTrafficClick'");
    // The traffic and parking ids are bound to ImageView fields, so the layout must hold image
    // views at those ids or these casts fail.
    target.mTvInfoTraffic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTrafficClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_parking, "field 'mTvInfoParking' and method 'onParkClick'");
    target.mTvInfoParking = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onParkClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'showMap'");
    target.mTvInfo = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showMap();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay on the views.
   */
  @Override public void reset(com.ixvonor.rongyiguang.view.OtherInfoView target) {
    target.mIvPhone = null;
    target.mIvTime = null;
    target.mTvInfoTraffic = null;
    target.mTvInfoParking = null;
    target.mTvInfo = null;
  }
}
