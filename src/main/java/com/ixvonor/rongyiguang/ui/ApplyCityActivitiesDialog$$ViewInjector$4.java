/*
 * Debounced click listener on the submit button that calls the dialog's onSubmit, which checks the
 * phone field and then sends the apply request through the controller.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCityActivitiesDialog$$ViewInjector$4 extends DebouncingOnClickListener {
   final ApplyCityActivitiesDialog$$ViewInjector injector;
   final ApplyCityActivitiesDialog target;

   ApplyCityActivitiesDialog$$ViewInjector$4(ApplyCityActivitiesDialog$$ViewInjector injector, ApplyCityActivitiesDialog target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onSubmit();
   }
}
