/*
 * Binds the six views of a PaymentCouponRow item into its ViewHolder. inject finds each required
 * id in the source and casts it to the field's type, and reset nulls those fields.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class PaymentCouponRow$ViewHolder$$ViewInjector implements ButterKnife.Injector<PaymentCouponRow.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final PaymentCouponRow.ViewHolder target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field. iv_logo must be a ProgressImageView
    // and the others TextViews, or the casts fail.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'");
    target.mTvOriginalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
  }

  /**
   * After reset the holder's fields stay null until inject runs again.
   */
  @Override public void reset(PaymentCouponRow.ViewHolder target) {
    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvInfo = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvDistance = null;
  }
}
