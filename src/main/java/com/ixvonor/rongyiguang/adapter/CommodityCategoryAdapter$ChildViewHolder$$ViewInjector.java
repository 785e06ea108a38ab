/*
 * Binds the grid with id mGvChild from a child row onto the holder's mGvChild field, and clears
 * that field again on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityCategoryAdapter$ChildViewHolder$$ViewInjector<T extends CommodityCategoryAdapter$ChildViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails when the row layout lacks this id, so the child row layout must contain
        // the grid.
        view = finder.findRequiredView(source, R.id.mGvChild, "field 'mGvChild'");
        target.mGvChild = finder.castView(view, R.id.mGvChild, "field 'mGvChild'");
    }

    @Override
    public void reset(T target) {
        target.mGvChild = null;
    }
}
