/*
 * Click listener for the add icon that forwards each click to the dialog's onAdd, which raises the
 * people count by one while it is below the maximum.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeCityActivitiesDialog$$ViewInjector$1 extends DebouncingOnClickListener {
    final ApplyChangeCityActivitiesDialog$$ViewInjector injector;
    final ApplyChangeCityActivitiesDialog target;

    ApplyChangeCityActivitiesDialog$$ViewInjector$1(ApplyChangeCityActivitiesDialog$$ViewInjector injector, ApplyChangeCityActivitiesDialog target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not used, and the dialog's own state decides whether anything
        // changes.
        target.onAdd();
    }
}
