/*
 * Looks up the name text and the divider inside a group row by id, casts each onto the holder's
 * matching field, and nulls both fields again on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityCategoryAdapter$GroupViewHolder$$ViewInjector<T extends CommodityCategoryAdapter$GroupViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        // mViewDivide is cast to the holder's TextView field, so the view with this id must be a
        // TextView or the cast fails.
        view = finder.findRequiredView(source, R.id.mViewDivide, "field 'mViewDivide'");
        target.mViewDivide = finder.castView(view, R.id.mViewDivide, "field 'mViewDivide'");
    }

    @Override
    public void reset(T target) {
        target.mTvName = null;
        target.mViewDivide = null;
    }
}
