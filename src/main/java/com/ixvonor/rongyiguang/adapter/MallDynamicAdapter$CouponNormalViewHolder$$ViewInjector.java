/*
 * Fills CouponNormalViewHolder's logo, title, name and distance views from the row by resource id.
 * Each lookup fails with its description if the view is missing. A CouponNormalClickListener is
 * attached to a separate click target, and reset clears the four stored fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CouponNormalViewHolder$$ViewInjector<T extends MallDynamicAdapter$CouponNormalViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'");
        target.logoView = finder.castView(view, R.id.mIvLogo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
        target.titleView = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mTvDistance, "field 'mTvDistance'");
        target.distanceView = finder.castView(view, R.id.mTvDistance, "field 'mTvDistance'");
        // This view is looked up only to attach the listener. It is not stored, so reset never
        // touches it.
        view = finder.findRequiredView(source, 2131362815, "method 'onCouponDetail'");
        view.setOnClickListener(new CouponNormalClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.logoView = null;
        target.titleView = null;
        target.nameView = null;
        target.distanceView = null;
    }
}
