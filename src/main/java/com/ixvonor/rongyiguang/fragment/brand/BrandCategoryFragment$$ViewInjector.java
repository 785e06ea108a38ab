/*
 * Binds the fragment's required expandable category list from the layout into mExpandListView on
 * inject, and clears that field again on reset.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

public class BrandCategoryFragment$$ViewInjector<T extends BrandCategoryFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filter_category_list, "field 'mExpandListView'");
        target.mExpandListView = finder.castView(view, R.id.filter_category_list, "field 'mExpandListView'");
    }

    /**
     * Nulling the field lets the list view be released once reset runs.
     */
    @Override
    public void reset(T target) {
        target.mExpandListView = null;
    }
}
