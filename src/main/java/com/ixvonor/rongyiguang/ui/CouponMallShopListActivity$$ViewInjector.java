/*
 * Binds the activity's recycler view: inject looks up the required view with id recycle_view,
 * casts it and stores it in recyclerView, and reset clears that reference again.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponMallShopListActivity$$ViewInjector<T extends CouponMallShopListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    }

    @Override public void reset(T target) {
        target.recyclerView = null;
    }
}
