/*
 * ButterKnife injector for BaseRecycleRefreshFragment. inject binds R.id.recycle_view from the
 * source to recycleView, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.base;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Binds the list of a BaseRecycleRefreshFragment; subclass injectors call it first.
 */
public class BaseRecycleRefreshFragment$$ViewInjector<T extends BaseRecycleRefreshFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if recycle_view is missing, so
        // every layout this fragment uses must contain it.
        target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"),
                R.id.recycle_view, "field 'recycleView'");
    }

    @Override
    public void reset(T target) {
        target.recycleView = null;
    }
}
