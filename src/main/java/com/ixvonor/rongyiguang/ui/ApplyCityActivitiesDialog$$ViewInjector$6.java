/*
 * Debounced click listener bound to the second close view; like
 * ApplyCityActivitiesDialog$$ViewInjector$5 it calls onClose, so both close views simply finish
 * the dialog.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCityActivitiesDialog$$ViewInjector$6 extends DebouncingOnClickListener {
   final ApplyCityActivitiesDialog$$ViewInjector injector;
   final ApplyCityActivitiesDialog target;

   ApplyCityActivitiesDialog$$ViewInjector$6(ApplyCityActivitiesDialog$$ViewInjector injector, ApplyCityActivitiesDialog target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onClose();
   }
}
