/*
 * Click listener attached to the title container that calls onCancel, so tapping the title area
 * closes the dialog without submitting anything.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeCityActivitiesDialog$$ViewInjector$5 extends DebouncingOnClickListener {
    final ApplyChangeCityActivitiesDialog$$ViewInjector injector;
    final ApplyChangeCityActivitiesDialog target;

    ApplyChangeCityActivitiesDialog$$ViewInjector$5(ApplyChangeCityActivitiesDialog$$ViewInjector injector, ApplyChangeCityActivitiesDialog target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The dialog is closed through finish, and the phone number and count are discarded.
        target.onCancel();
    }
}
