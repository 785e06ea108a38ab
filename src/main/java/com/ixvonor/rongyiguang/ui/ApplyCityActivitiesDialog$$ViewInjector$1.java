/*
 * Debounced click listener, attached by the injector to the add view, that forwards each click to
 * the dialog's onAdd, which raises the chosen count by one up to its limit.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCityActivitiesDialog$$ViewInjector$1 extends DebouncingOnClickListener {
   final ApplyCityActivitiesDialog$$ViewInjector injector;
   final ApplyCityActivitiesDialog target;

   ApplyCityActivitiesDialog$$ViewInjector$1(ApplyCityActivitiesDialog$$ViewInjector injector, ApplyCityActivitiesDialog target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onAdd();
   }
}
