/*
 * Click listener on the submit text view that calls onSubmit, which checks the phone field and
 * then sends the change request with the current people count.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeCityActivitiesDialog$$ViewInjector$6 extends DebouncingOnClickListener {
    final ApplyChangeCityActivitiesDialog$$ViewInjector injector;
    final ApplyChangeCityActivitiesDialog target;

    ApplyChangeCityActivitiesDialog$$ViewInjector$6(ApplyChangeCityActivitiesDialog$$ViewInjector injector, ApplyChangeCityActivitiesDialog target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Input checks and the network call happen inside the dialog, not in this listener.
        target.onSubmit();
    }
}
