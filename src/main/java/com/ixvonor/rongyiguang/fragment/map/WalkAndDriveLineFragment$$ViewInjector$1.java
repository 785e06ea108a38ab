/*
 * Debounced click listener for the route button; a click calls the target fragment's
 * startPathMapActivity, which opens the map only when a usable route is held.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalkAndDriveLineFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final WalkAndDriveLineFragment$$ViewInjector injector;
    final WalkAndDriveLineFragment target;

    WalkAndDriveLineFragment$$ViewInjector$1(WalkAndDriveLineFragment$$ViewInjector injector, WalkAndDriveLineFragment walkAndDriveLineFragment) {
        this.injector = injector;
        this.target = walkAndDriveLineFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.startPathMapActivity();
    }
}
