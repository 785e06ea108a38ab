/*
 * Wires a header holder to its view with the same view ids as the city row: the name view is
 * looked up and cast, and the click target calls chooseCity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityListAdapter$HeaderViewHolder$$ViewInjector<T extends CityListAdapter$HeaderViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // TextView.
        View view = (View) finder.findRequiredView(source, 2131361960, "field 'mTvName'");
        holder.nameView = (TextView) finder.castView(view, 2131361960, "field 'mTvName'");
        ((View) finder.findRequiredView(source, 2131362796, "method 'onChooseCity'")).setOnClickListener(new CityListAdapter$HeaderViewHolder$$ViewInjector$1(this, holder));
    }

    @Override
    public void reset(T holder) {
        holder.nameView = null;
    }
}
