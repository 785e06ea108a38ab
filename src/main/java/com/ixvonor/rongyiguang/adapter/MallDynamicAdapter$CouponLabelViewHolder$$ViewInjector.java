/*
 * Finds the required label text view in a section header row and stores it as labelView. reset
 * clears the reference. No click handling is wired for this row.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CouponLabelViewHolder$$ViewInjector<T extends MallDynamicAdapter$CouponLabelViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvLabel, "field 'mTvLabel'");
        target.labelView = finder.castView(view, R.id.mTvLabel, "field 'mTvLabel'");
    }

    @Override
    public void reset(T target) {
        target.labelView = null;
    }
}
