/*
 * Binds BaseRebateFragment's recycler view from the rebate list layout when inject runs and drops
 * that reference on reset. Inject needs the layout to exist, and reset belongs after the views are
 * gone.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks BaseRebateFragment declares with @InjectView and @OnClick. */
public class BaseRebateFragment$$ViewInjector<T extends BaseRebateFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView = finder.findRequiredView(source, R.id.rv_rebate, "field 'mRecycleView'");
    }

    @Override
    public void reset(T target) {
        target.mRecycleView = null;
    }
}
