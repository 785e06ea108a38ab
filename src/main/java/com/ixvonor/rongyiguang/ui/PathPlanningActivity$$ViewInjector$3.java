/*
 * Click handler bound by the injector to a third view. Each accepted tap calls changeLocation,
 * which swaps start and end, redraws both rows and posts the route parameters.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds the injector and the activity; each accepted click goes to the activity.
 */
class PathPlanningActivity$$ViewInjector$3 extends DebouncingOnClickListener {

    final PathPlanningActivity$$ViewInjector viewInjector;
    final PathPlanningActivity activity;

    PathPlanningActivity$$ViewInjector$3( PathPlanningActivity$$ViewInjector injector , PathPlanningActivity target ) {
        super();
        viewInjector = injector;
        activity = target;
    }

    @Override
    public void doClick( View view ) {
        activity.changeLocation();
    }
}
