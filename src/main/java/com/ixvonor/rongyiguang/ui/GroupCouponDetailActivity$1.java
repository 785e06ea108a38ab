/*
 * Sends taps on the favourite icon through onOptionsItemSelected with favMenuItem, so the same
 * favBusy guard applies.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

class GroupCouponDetailActivity$1 implements View.OnClickListener {
  final  GroupCouponDetailActivity activity;

   GroupCouponDetailActivity$1(GroupCouponDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onOptionsItemSelected(activity.favMenuItem);
  }
}
