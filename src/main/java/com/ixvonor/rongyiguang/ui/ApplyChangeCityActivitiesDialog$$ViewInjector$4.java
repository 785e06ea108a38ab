/*
 * Click listener attached to the customize text view that also calls onCancel, so tapping it
 * closes the dialog just like the cancel button does.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeCityActivitiesDialog$$ViewInjector$4 extends DebouncingOnClickListener {
    final ApplyChangeCityActivitiesDialog$$ViewInjector injector;
    final ApplyChangeCityActivitiesDialog target;

    ApplyChangeCityActivitiesDialog$$ViewInjector$4(ApplyChangeCityActivitiesDialog$$ViewInjector injector, ApplyChangeCityActivitiesDialog target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The dialog is finished here even though the bound view differs from the cancel button.
        target.onCancel();
    }
}
