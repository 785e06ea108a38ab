/*
 * Binds CollectionFragment's tab strip and view pager through ButterKnife. inject finds each
 * required view by numeric id, casts it and assigns tabStrip, then viewPager. reset nulls both
 * fields.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class CollectionFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.collection.CollectionFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // If the id is not in the layout, ButterKnife fails with an error that quotes the field
        // description given here.
        view = finder.findRequiredView(source, 2131361964, "field 'mTabs'");
        view = finder.castView(view, 2131361964, "field 'mTabs'");
        target.tabStrip = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
        view = finder.castView(view, 2131361954, "field 'mViewPager'");
        target.viewPager = (CustomViewPager) view;
    }

    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
    }
}
