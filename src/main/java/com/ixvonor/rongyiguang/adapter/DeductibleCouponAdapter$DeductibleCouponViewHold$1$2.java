/*
 * Positive-button handler for the delete confirmation: it starts the deletion through the holder
 * reached via the long-click listener, then closes the dialog.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.DialogInterface;

class DeductibleCouponAdapter$DeductibleCouponViewHold$1$2
  implements DialogInterface.OnClickListener
{
  final DeductibleCouponAdapter$DeductibleCouponViewHold$1 longClickListener;

  DeductibleCouponAdapter$DeductibleCouponViewHold$1$2(DeductibleCouponAdapter$DeductibleCouponViewHold$1 longClickListener)
  {
    this.longClickListener = longClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    longClickListener.holder.deleteCoupon();
    dialog.dismiss();
  }
}
