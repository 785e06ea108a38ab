/*
 * Click handler bound by the injector to a second view. It debounces taps and calls
 * onChangeDestination, which opens the location search only while start and end are swapped.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Like the first handler, it keeps the injector but reaches only the activity when clicked.
 */
class PathPlanningActivity$$ViewInjector$2 extends DebouncingOnClickListener {

    final PathPlanningActivity$$ViewInjector viewInjector;
    final PathPlanningActivity activity;

    PathPlanningActivity$$ViewInjector$2( PathPlanningActivity$$ViewInjector injector , PathPlanningActivity target ) {
        super();
        viewInjector = injector;
        activity = target;
    }

    @Override
    public void doClick( View view ) {
        activity.onChangeDestination();
    }
}
