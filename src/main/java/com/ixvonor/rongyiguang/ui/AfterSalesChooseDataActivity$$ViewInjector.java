/*
 * ButterKnife binder for AfterSalesChooseDataActivity. inject sets the activity's recyclerView
 * from R.id.mList and makes the R.id.rl_back view finish the activity when clicked. reset clears
 * the list reference again.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

// ButterKnife finds this class by the name "<activity>$$ViewInjector"
public class AfterSalesChooseDataActivity$$ViewInjector<T extends AfterSalesChooseDataActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mList, "field 'mList'");
        target.recyclerView = finder.castView(view, R.id.mList, "field 'mList'");
        // The debounced listener drops rapid repeat clicks. findRequiredView fails if the layout
        // lacks this view.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;

    }
}
