/*
 * Binds the four views of a description-coupon row to the holder's fields, and later clears them.
 * inject looks up each id in the source through the finder and casts the view to its field's type.
 * reset sets the same four fields back to null, so the holder drops its view references.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MallCouponAdapter$MallDescriptionCouponViewHolder$$ViewInjector implements ButterKnife.Injector<MallCouponAdapter.MallDescriptionCouponViewHolder> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids fails here rather than
   * leaving a null field; a view of the wrong class fails at the cast.
   */
  @Override public void inject(ButterKnife.Finder finder, final MallCouponAdapter.MallDescriptionCouponViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
  }

  @Override public void reset(MallCouponAdapter.MallDescriptionCouponViewHolder target) {
    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvInfo = null;
    target.mTvAddress = null;
  }
}
