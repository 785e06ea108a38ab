/*
 * Binds the header holder's views: inject finds the required clickable view and attaches a
 * listener that opens the capture screen. reset clears nothing because inject sets no fields.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector<T extends BuyerListAdapter$BuyerHeaderViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder,  T target, Object source) {
        ((View) finder.findRequiredView(source, 2131362786, "method 'addGuideInfo'"))
                .setOnClickListener(new BuyerListAdapter$BuyerHeaderViewHolder$$ViewInjector$1(this, target));
    }

    @Override
    public void reset( T target) {
    }
}
