/*
 * Connects the six views of a brand list row to MallAllBrandsAdapter.ViewHolder: inject finds the
 * logo, name, coupon icon, flag, tag and distance views by id in the source and casts each into
 * its field, and reset nulls all six. The logo is cast to CircleImageView, so the layout must
 * declare iv_logo with that type or the cast fails at runtime.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallAllBrandsAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.MallAllBrandsAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.MallAllBrandsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_coupons, "field 'mIvCoupons'");
    target.mIvCoupons = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
    target.mIvFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.MallAllBrandsAdapter.ViewHolder target) {
    target.mIvLogo = null;
    target.mTvName = null;
    target.mIvCoupons = null;
    target.mIvFlag = null;
    target.mTvTag = null;
    target.mTvDistance = null;
  }
}
