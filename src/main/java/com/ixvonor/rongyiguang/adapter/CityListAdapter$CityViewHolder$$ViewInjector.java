/*
 * Binds a city row holder to its layout by looking up the name view and the click target inside
 * the source view, then wiring that click target to chooseCity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityListAdapter$CityViewHolder$$ViewInjector<T extends CityListAdapter$CityViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source) {
        View view = (View) finder.findRequiredView(source, 2131361960, "field 'mTvName'");
        holder.nameView = (TextView) finder.castView(view, 2131361960, "field 'mTvName'");
        ((View) finder.findRequiredView(source, 2131362796, "method 'onChooseCity'")).setOnClickListener(new CityListAdapter$CityViewHolder$$ViewInjector$1(this, holder));
    }

    /**
     * Clears only nameView; the click listener stays on its view.
     */
    @Override
    public void reset(T holder) {
        holder.nameView = null;
    }
}
