/*
 * Button callback for the submitted dialog: the positive button runs the default handling, then
 * finishes the fragment's host activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

class AfterSalesFragment$1$1 extends MaterialDialog.ButtonCallback {
   final AfterSalesFragment$1 outer;

   AfterSalesFragment$1$1(AfterSalesFragment$1 outer) {
      this.outer = outer;
   }

   @Override
   public void onPositive(MaterialDialog dialog) {
      super.onPositive(dialog);
      this.outer.fragment.getActivity().finish();
   }
}
