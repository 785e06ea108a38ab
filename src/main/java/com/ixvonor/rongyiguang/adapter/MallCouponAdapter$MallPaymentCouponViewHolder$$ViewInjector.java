/*
 * Binds the seven views of a payment-coupon row to the holder's fields, and later clears them.
 * inject resolves each id through the finder and casts it to a ProgressImageView or a TextView.
 * reset nulls every field that inject filled.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MallCouponAdapter$MallPaymentCouponViewHolder$$ViewInjector implements ButterKnife.Injector<MallCouponAdapter.MallPaymentCouponViewHolder> {
  /**
   * The logo, title and info ids match those of the description holder, so both row layouts must
   * define them for the shared field names to resolve.
   */
  @Override public void inject(ButterKnife.Finder finder, final MallCouponAdapter.MallPaymentCouponViewHolder target, Object source) {
    View view;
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
    // The price_tips resource id fills the field mTvPriceTips, so the id and the field name differ
    // here and must be renamed together.
    view = finder.findRequiredView(source, R.id.price_tips, "field 'mTvPriceTips'");
    target.mTvPriceTips = (TextView) view;
  }

  /**
   * Mirrors inject field for field; a field added to inject but not here would keep a stale view
   * reference after reset.
   */
  @Override public void reset(MallCouponAdapter.MallPaymentCouponViewHolder target) {
    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvInfo = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvDistance = null;
    target.mTvPriceTips = null;
  }
}
