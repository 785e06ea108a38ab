/*
 * Binds CommoditySpecView's title text and spec RecyclerView out of the source through
 * ButterKnife's Finder, and nulls both on reset.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CommoditySpecView$$ViewInjector<T extends CommoditySpecView> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131361941, "field 'mTvTitle'");
        // Both ids are required, so inject throws if the inflated layout lacks either view.
        view = finder.findRequiredView(source, 2131362769, "field 'mRvSpec'");
        target.mRvSpec = finder.castView(view, 2131362769, "field 'mRvSpec'");
    }

    @Override public void reset(T target) {
        target.mTvTitle = null;
        target.mRvSpec = null;
    }
}
