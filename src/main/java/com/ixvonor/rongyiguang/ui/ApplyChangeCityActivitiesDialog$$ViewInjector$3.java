/*
 * Click listener attached to the cancel text view that calls the dialog's onCancel, which closes
 * the dialog activity through finish without sending any request.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeCityActivitiesDialog$$ViewInjector$3 extends DebouncingOnClickListener {
    final ApplyChangeCityActivitiesDialog$$ViewInjector injector;
    final ApplyChangeCityActivitiesDialog target;

    ApplyChangeCityActivitiesDialog$$ViewInjector$3(ApplyChangeCityActivitiesDialog$$ViewInjector injector, ApplyChangeCityActivitiesDialog target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not used, so any view given this listener closes the dialog.
        target.onCancel();
    }
}
