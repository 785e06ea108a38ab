/*
 * Click handler that PathPlanningActivity$$ViewInjector attaches to one view. It debounces repeat
 * taps and calls onChangeLocation, which opens the location search only while start and end are
 * not swapped.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds the injector and the target activity; only the activity is used when a click arrives.
 */
class PathPlanningActivity$$ViewInjector$1 extends DebouncingOnClickListener {

    final PathPlanningActivity$$ViewInjector viewInjector;
    final PathPlanningActivity activity;

    PathPlanningActivity$$ViewInjector$1( PathPlanningActivity$$ViewInjector injector , PathPlanningActivity target ) {
        super();
        viewInjector = injector;
        activity = target;
    }

    @Override
    public void doClick( View view ) {
        activity.onChangeLocation();
    }
}
