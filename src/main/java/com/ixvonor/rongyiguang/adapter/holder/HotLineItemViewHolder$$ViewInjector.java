/*
 * Binds the headline view into HotLineItemViewHolder and routes its clicks to onHeadlineClick,
 * nulling the field in reset.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class HotLineItemViewHolder$$ViewInjector<T extends HotLineItemViewHolder> implements
        Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, and the message names both uses
        // for a missing view.
        view = (View) finder.findRequiredView(source, R.id.iv_hot_spot, "field 'mViewSwitcher' and method 'mustSee'");
        target.hotLineView = finder.castView(view, R.id.iv_hot_spot, "field 'mViewSwitcher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onHeadlineClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.hotLineView = null;
    }
}
