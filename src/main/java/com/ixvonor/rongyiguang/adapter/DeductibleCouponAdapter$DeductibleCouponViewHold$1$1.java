/*
 * Negative-button handler for the delete confirmation built by the row's long-click listener; it
 * only dismisses the dialog and leaves the coupon untouched.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.DialogInterface;

class DeductibleCouponAdapter$DeductibleCouponViewHold$1$1
  implements DialogInterface.OnClickListener
{
  final DeductibleCouponAdapter$DeductibleCouponViewHold$1 longClickListener;

  DeductibleCouponAdapter$DeductibleCouponViewHold$1$1(DeductibleCouponAdapter$DeductibleCouponViewHold$1 longClickListener)
  {
    this.longClickListener = longClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
