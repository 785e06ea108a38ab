/*
 * Binds a shop-coupon row holder: inject looks up five required views by id (a logo, a name, a
 * flag, a content text and a distance text) and casts each onto its holder field, and reset sets
 * all five back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class ShopCouponAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ShopCouponAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final ShopCouponAdapter.ViewHolder target, Object source) {
    View view;
    // The logo is cast to ProgressImageView, so the layout must declare that view type there, and
    // findRequiredView throws if any id is absent.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
    target.mIvFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
  }

  @Override public void reset(ShopCouponAdapter.ViewHolder target) {
    target.mIvLogo = null;
    target.mTvName = null;
    target.mIvFlag = null;
    target.mTvContent = null;
    target.mTvDistance = null;
  }
}
