/*
 * Long-click handler bound to a row's detail layout, holding the coupon shown at bind time; for a
 * coupon whose status is not 0 it opens a confirmation dialog whose buttons are the delete and
 * cancel handlers.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;

class DeductibleCouponAdapter$DeductibleCouponViewHold$1
  implements View.OnLongClickListener
{
  final DeductibleCouponAdapter$DeductibleCouponViewHold holder;
  final DeductibleCoupon coupon;

  DeductibleCouponAdapter$DeductibleCouponViewHold$1(DeductibleCouponAdapter$DeductibleCouponViewHold holder, DeductibleCoupon coupon)
  {
    this.holder = holder;
    this.coupon = coupon;
  }

  @Override
  public boolean onLongClick(View view)
  {
    if (coupon.status != 0)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.mContext).setTitle(holder.adapter.mContext.getString(R.string.delete_rebate_confirm)).setPositiveButton(holder.adapter.mContext.getString(R.string.dialog_ok), new DeductibleCouponAdapter$DeductibleCouponViewHold$1$2(this)).setNegativeButton(holder.adapter.mContext.getString(R.string.action_cancel), new DeductibleCouponAdapter$DeductibleCouponViewHold$1$1(this));
      builder.create().show();
    }
    // Returning true consumes the long click even when no dialog is shown, as for status 0.
    return true;
  }
}
