/*
 * Binds PathPlanningActivity's six view fields by id and attaches the three click handlers that
 * call onChangeLocation, onChangeDestination and changeLocation. reset clears the fields. Every
 * lookup is required, so a layout without one of these ids fails the injection, and the quoted
 * text names the member that needed it.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PathPlanningActivity$$ViewInjector<T extends PathPlanningActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // Binding must finish before PathPlanningActivity.loadIntentExtras runs, because that
        // method writes to mTvDestination.
        view = finder.findRequiredView(source, 2131362060, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, 2131362060, "field 'mTvLocation'");

        view = finder.findRequiredView(source, 2131362077, "field 'mIvLocation'");
        target.mIvLocation = finder.castView(view, 2131362077, "field 'mIvLocation'");

        view = finder.findRequiredView(source, 2131362079, "field 'mTvDestination'");
        target.mTvDestination = finder.castView(view, 2131362079, "field 'mTvDestination'");

        view = finder.findRequiredView(source, 2131362080, "field 'mIvEnd'");
        target.mIvEnd = finder.castView(view, 2131362080, "field 'mIvEnd'");

        view = finder.findRequiredView(source, 2131361964, "field 'mTabs'");
        target.mTabs = finder.castView(view, 2131361964, "field 'mTabs'");

        view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, 2131361954, "field 'mViewPager'");

        // The next three views are bound only for their clicks; each gets its own handler class,
        // and no field holds them.
        view = finder.findRequiredView(source, 2131362076, "method 'onChangeLocation'");
        view.setOnClickListener(new PathPlanningActivity$$ViewInjector$1(this, target));

        view = finder.findRequiredView(source, 2131362078, "method 'onChangeDestination'");
        view.setOnClickListener(new PathPlanningActivity$$ViewInjector$2(this, target));

        view = finder.findRequiredView(source, 2131362081, "method 'changeLocation'");
        view.setOnClickListener(new PathPlanningActivity$$ViewInjector$3(this, target));
    }

    @Override
    public void reset(T target) {
        // Only the six field references are cleared; the click listeners remain attached to their
        // views.
        target.mTvLocation = null;

        target.mIvLocation = null;
        target.mTvDestination = null;
        target.mIvEnd = null;
        target.mTabs = null;
        target.mViewPager = null;
    }

}
