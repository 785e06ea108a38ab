/*
 * Binds the activity recommendation RecyclerView into HomeWebViewHolder by a numeric id, throwing
 * if it is absent, and nulls the field in reset.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class HomeWebViewHolder$$ViewInjector<T extends HomeWebViewHolder> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.activityList =  finder.castView((View) finder.findRequiredView(source, 2131361980, "field 'mRvActivityRecommend'"), 2131361980, "field 'mRvActivityRecommend'");
    }

    @Override
    public void reset(T target) {
        target.activityList = null;
    }
}
