/*
 * Fills FilterAdapter.FilterViewHolder's icon, name and filter-layout fields for ButterKnife.
 * inject finds each view by id in the source as a required view and casts it into its field. reset
 * sets all three back to null. Each of these ids must exist in the layout that is passed in.
 */
package com.ixvonor.rongyiguang.filter.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FilterAdapter$FilterViewHolder$$ViewInjector<T extends FilterAdapter.FilterViewHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
        target.iconView = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mLayoutFilter, "field 'mLayoutFilter'");
        // The holder's constructor attaches its click listener to layoutFilter right after inject,
        // so this field must be filled here.
        target.layoutFilter = finder.castView(view, R.id.mLayoutFilter, "field 'mLayoutFilter'");
    }

    @Override public void reset(T target) {
        target.iconView = null;
        target.nameView = null;
        target.layoutFilter = null;
    }
}
