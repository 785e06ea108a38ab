/*
 * Binds MallDynamicFragment's recycler view by id on inject and clears it on reset. A layout
 * without mRecycleView throws during inject, and the message names the field.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks MallDynamicFragment declares with @InjectView and @OnClick. */
public class MallDynamicFragment$$ViewInjector<T extends MallDynamicFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
    }

    @Override
    public void reset(T target) {
        target.mRecycleView = null;
    }
}
