/*
 * Click handler that PathMapActivity$$ViewInjector attaches to one view. After
 * DebouncingOnClickListener filters rapid repeat taps, it forwards the click to the activity's
 * closePanel.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathMapActivity$$ViewInjector$1 extends DebouncingOnClickListener {

    final PathMapActivity$$ViewInjector viewInjector;
    final PathMapActivity activity;

    PathMapActivity$$ViewInjector$1( PathMapActivity$$ViewInjector injector , PathMapActivity target ) {
        super();
        viewInjector = injector;
        activity = target;
    }

    @Override
    public void doClick( View view ) {
        // closePanel flips the panel state instead of only closing it, so each accepted tap
        // alternates between expanding and collapsing.
        activity.closePanel();
    }
}
