/*
 * Debounced click listener bound to the first of two close views; it calls the dialog's onClose,
 * which only finishes the dialog without looking at the apply result.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCityActivitiesDialog$$ViewInjector$5 extends DebouncingOnClickListener {
   final ApplyCityActivitiesDialog$$ViewInjector injector;
   final ApplyCityActivitiesDialog target;

   ApplyCityActivitiesDialog$$ViewInjector$5(ApplyCityActivitiesDialog$$ViewInjector injector, ApplyCityActivitiesDialog target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onClose();
   }
}
