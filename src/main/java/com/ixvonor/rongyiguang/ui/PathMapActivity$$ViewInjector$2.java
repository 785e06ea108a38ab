/*
 * Second click handler for PathMapActivity, bound by the injector to a different view than the
 * first. It also calls closePanel, so both views toggle the same panel.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathMapActivity$$ViewInjector$2 extends DebouncingOnClickListener {

    final PathMapActivity$$ViewInjector viewInjector;
    final PathMapActivity activity;

    PathMapActivity$$ViewInjector$2( PathMapActivity$$ViewInjector injector , PathMapActivity target ) {
        super();
        viewInjector = injector;
        activity = target;
    }

    @Override
    public void doClick( View view ) {
        // Both this handler and the first one share the panelExpanded flag through closePanel.
        activity.closePanel();
    }
}
