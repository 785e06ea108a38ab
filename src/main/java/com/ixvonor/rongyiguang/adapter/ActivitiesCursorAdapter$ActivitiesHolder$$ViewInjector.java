/*
 * Connects an ActivitiesHolder to its row layout. inject finds each required view by id inside
 * source, casts it to the field's type and stores it in the holder. It then attaches the listener
 * that calls openDetail. reset clears the same five view fields so the holder stops referencing
 * the views. findRequiredView fails if a view is missing, and the quoted string names the field or
 * method in that error.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector<T extends ActivitiesCursorAdapter$ActivitiesHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The same description string goes to both the lookup and the cast, so a failure in either
        // step reports the same field.
        target.ivActivitiesImg = ((ImageView)finder.castView(
                (View)finder.findRequiredView(source, 2131362881, "field 'mIvActivitiesImg'"), 2131362881,
                "field 'mIvActivitiesImg'"));
        target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361941,
                "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'"));
        target.tvDate = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361942,
                "field 'mTvDate'"), 2131361942, "field 'mTvDate'"));
        target.tvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362042,
                "field 'mTvAddress'"), 2131362042, "field 'mTvAddress'"));
        target.ivStatus = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362016,
                "field 'mIvStatus'"), 2131362016, "field 'mIvStatus'"));
        ((View)finder.findRequiredView(source, 2131362708, "method 'onDetail'")).setOnClickListener(
                new ActivitiesCursorAdapter$ActivitiesHolder$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        target.ivActivitiesImg = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.ivStatus = null;
    }
}
