/*
 * Binds the five views of a DescriptionCouponCursorRow item into its ViewHolder. inject finds each
 * required id in the source and casts it to the field's type, and reset nulls those fields.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class DescriptionCouponCursorRow$ViewHolder$$ViewInjector implements ButterKnife.Injector<DescriptionCouponCursorRow.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final DescriptionCouponCursorRow.ViewHolder target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field, and a view of another class fails the
    // cast, so iv_logo must be a ProgressImageView.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'iv_flag'");
    target.iv_flag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = (TextView) view;
  }

  @Override public void reset(DescriptionCouponCursorRow.ViewHolder target) {
    target.iv_logo = null;
    target.iv_flag = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_distance = null;
  }
}
