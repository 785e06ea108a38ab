/*
 * Binds one view of the order list fragment. inject finds the required view by its id, casts it to
 * SuperRecyclerView and stores it in recycleView, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class BaseMyOrderFragment$$ViewInjector<T extends BaseMyOrderFragment> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error raised when the view is missing, so inject
        // never leaves recycleView unset.
        view = (View) finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
        target.recycleView = (SuperRecyclerView) finder.castView(view, 2131361980, "field 'mRecycleView'");
    }

    @Override public void reset(T target) {
        target.recycleView = null;
    }
}
