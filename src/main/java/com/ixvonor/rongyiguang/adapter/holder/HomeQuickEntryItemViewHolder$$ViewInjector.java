/*
 * Binds the quick-entry RecyclerView into HomeQuickEntryItemViewHolder by a numeric id, throwing
 * if that view is missing, and nulls the field in reset.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class HomeQuickEntryItemViewHolder$$ViewInjector<T extends HomeQuickEntryItemViewHolder> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.quickEntryList =  finder.castView((View) finder.findRequiredView(source, 2131361980, "field 'mRvQuickEntry'"), 2131361980, "field 'mRvQuickEntry'");
    }

    @Override
    public void reset(T target) {
        target.quickEntryList = null;
    }
}
