/*
 * Debounced click listener on the cancel button that calls the dialog's onCancel, which closes the
 * dialog and, after a successful apply, first opens MyActivitiesActivity.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCityActivitiesDialog$$ViewInjector$3 extends DebouncingOnClickListener {
   final ApplyCityActivitiesDialog$$ViewInjector injector;
   final ApplyCityActivitiesDialog target;

   ApplyCityActivitiesDialog$$ViewInjector$3(ApplyCityActivitiesDialog$$ViewInjector injector, ApplyCityActivitiesDialog target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onCancel();
   }
}
