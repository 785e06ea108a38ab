/*
 * Button callback for the submitted dialog: the positive button runs the default handling, then
 * finishes the fragment's host activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

class AfterSalesFragment$5$1 extends MaterialDialog.ButtonCallback {
   final AfterSalesFragment$5 outer;

   AfterSalesFragment$5$1(AfterSalesFragment$5 outer) {
      this.outer = outer;
   }

   @Override
   public void onPositive(MaterialDialog dialog) {
      super.onPositive(dialog);
      this.outer.fragment.getActivity().finish();
   }
}
