/*
 * Fills FilterListAdapter.ViewHolder's name and icon fields for ButterKnife by finding each
 * required view by id in the source and casting it. reset sets both fields back to null. The
 * holder's constructor depends on inject filling these fields before getView uses them.
 */
package com.ixvonor.rongyiguang.filter.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FilterListAdapter$ViewHolder$$ViewInjector<T extends FilterListAdapter.ViewHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
        target.iconView = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");
    }

    @Override public void reset(T target) {
        target.nameView = null;
        target.iconView = null;
    }
}
