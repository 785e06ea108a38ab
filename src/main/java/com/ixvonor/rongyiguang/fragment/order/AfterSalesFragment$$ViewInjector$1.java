/*
 * Click listener that forwards a debounced tap on the service-type view to the fragment's
 * selectServiceType, so rapid repeat taps do not open the chooser twice.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterSalesFragment$$ViewInjector$1 extends DebouncingOnClickListener {
   final AfterSalesFragment$$ViewInjector injector;
   final AfterSalesFragment fragment;

   AfterSalesFragment$$ViewInjector$1(AfterSalesFragment$$ViewInjector injector, AfterSalesFragment fragment) {
      this.injector = injector;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.selectServiceType();
   }
}
