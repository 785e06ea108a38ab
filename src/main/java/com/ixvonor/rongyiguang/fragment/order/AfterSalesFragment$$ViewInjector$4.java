/*
 * Click listener that forwards a debounced tap on the submit view to the fragment's submit, so
 * rapid repeat taps do not start a second submission.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterSalesFragment$$ViewInjector$4 extends DebouncingOnClickListener {
   final AfterSalesFragment$$ViewInjector injector;
   final AfterSalesFragment fragment;

   AfterSalesFragment$$ViewInjector$4(AfterSalesFragment$$ViewInjector injector, AfterSalesFragment fragment) {
      this.injector = injector;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.submit();
   }
}
