/*
 * Finds the name TextView of one grid cell by id, assigns it to the cell holder, and clears it
 * again on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityCategoryChildAdapter$ViewHolder$$ViewInjector<T extends CommodityCategoryChildAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cell layout must contain this id, or the lookup fails while the holder is built.
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    }

    @Override
    public void reset(T target) {
        target.mTvName = null;
    }
}
