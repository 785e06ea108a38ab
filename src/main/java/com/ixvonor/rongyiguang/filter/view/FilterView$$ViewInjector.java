/*
 * Binds FilterView's fields to views in an inflated layout through ButterKnife's Finder, and
 * attaches click listeners to five row containers. inject looks up each required view by resource
 * id, casts it to the field's type and stores it on the target. Each row container also gets a
 * listener class that calls the matching onShow method on the same target. reset nulls every bound
 * field so the target stops holding the views, but it does not remove listeners already set on
 * those views.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FilterView$$ViewInjector<T extends FilterView>
implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T t, Object object) {
        // findRequiredView raises an error naming the quoted field when the id is absent, and
        // castView reports the same text when the type does not match. A layout edit that drops or
        // retypes one of these views therefore breaks injection here.
        t.mDistanceBtn = (TextView)finder.castView((View)finder.findRequiredView(object, 2131362613, "field 'mDistanceBtn'"), 2131362613, "field 'mDistanceBtn'");
        t.mIvDistanceArrow = (ImageView)finder.castView((View)finder.findRequiredView(object, 2131362614, "field 'mIvDistanceArrow'"), 2131362614, "field 'mIvDistanceArrow'");
        // The container is looked up once into a local so the same view can be cast into the field
        // and also given the click listener. Its description names both uses.
        View view = (View)finder.findRequiredView(object, 2131362612, "field 'mLlDistance' and method 'onShowDistanceFilter'");
        t.mLlDistance = (RelativeLayout)finder.castView(view, 2131362612, "field 'mLlDistance'");
        // The listener holds this injector and the target. Clicks reach onShowDistanceFilter,
        // which does nothing until FilterView.setupFilters has built a helper for that row.
        view.setOnClickListener(new FilterView$$ViewInjector$1(this, t));
        t.mClassifyBtn = (TextView)finder.castView((View)finder.findRequiredView(object, 2131362616, "field 'mClassifyBtn'"), 2131362616, "field 'mClassifyBtn'");
        t.mIvClassifyArrow = (ImageView)finder.castView((View)finder.findRequiredView(object, 2131362617, "field 'mIvClassifyArrow'"), 2131362617, "field 'mIvClassifyArrow'");
        View view2 = (View)finder.findRequiredView(object, 2131362615, "field 'mLlClassify' and method 'onShowClassifyFilter'");
        t.mLlClassify = (RelativeLayout)finder.castView(view2, 2131362615, "field 'mLlClassify'");
        view2.setOnClickListener(new FilterView$$ViewInjector$2(this, t));
        t.mSortBtn = (TextView)finder.castView((View)finder.findRequiredView(object, 2131362619, "field 'mSortBtn'"), 2131362619, "field 'mSortBtn'");
        t.mIvSortArrow = (ImageView)finder.castView((View)finder.findRequiredView(object, 2131362620, "field 'mIvSortArrow'"), 2131362620, "field 'mIvSortArrow'");
        View view3 = (View)finder.findRequiredView(object, 2131362618, "field 'mLlSort' and method 'onShowSortFilter'");
        t.mLlSort = (RelativeLayout)finder.castView(view3, 2131362618, "field 'mLlSort'");
        view3.setOnClickListener(new FilterView$$ViewInjector$3(this, t));
        t.mIvTypeArrow = (ImageView)finder.castView((View)finder.findRequiredView(object, 2131362623, "field 'mIvTypeArrow'"), 2131362623, "field 'mIvTypeArrow'");
        View view4 = (View)finder.findRequiredView(object, 2131362621, "field 'mLlCouponType' and method 'onShowCouponType'");
        t.mLlCouponType = (RelativeLayout)finder.castView(view4, 2131362621, "field 'mLlCouponType'");
        view4.setOnClickListener(new FilterView$$ViewInjector$4(this, t));
        t.mTypeBtn = (TextView)finder.castView((View)finder.findRequiredView(object, 2131362622, "field 'mTypeBtn'"), 2131362622, "field 'mTypeBtn'");
        t.mCityBtn = (TextView)finder.castView((View)finder.findRequiredView(object, 2131362610, "field 'mCityBtn'"), 2131362610, "field 'mCityBtn'");
        t.mIvCityArrow = (ImageView)finder.castView((View)finder.findRequiredView(object, 2131362611, "field 'mIvCityArrow'"), 2131362611, "field 'mIvCityArrow'");
        View view5 = (View)finder.findRequiredView(object, 2131362609, "field 'mLlCity' and method 'onShowCityFilter'");
        t.mLlCity = (RelativeLayout)finder.castView(view5, 2131362609, "field 'mLlCity'");
        view5.setOnClickListener(new FilterView$$ViewInjector$5(this, t));
        // The outer filter layout is bound last and gets no listener.
        t.mFilterLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(object, 2131362608, "field 'mFilterLayout'"), 2131362608, "field 'mFilterLayout'");
    }

    @Override
    public void reset(T t) {
        // Only the fields are cleared. The target must be injected again before any code reads
        // these fields.
        t.mDistanceBtn = null;
        t.mIvDistanceArrow = null;
        t.mLlDistance = null;
        t.mClassifyBtn = null;
        t.mIvClassifyArrow = null;
        t.mLlClassify = null;
        t.mSortBtn = null;
        t.mIvSortArrow = null;
        t.mLlSort = null;
        t.mIvTypeArrow = null;
        t.mLlCouponType = null;
        t.mTypeBtn = null;
        t.mCityBtn = null;
        t.mIvCityArrow = null;
        t.mLlCity = null;
        t.mFilterLayout = null;
    }
}
