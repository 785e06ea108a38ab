/*
 * Debounced click listener that the coupon row injector attaches to one view of the row; each
 * click it lets through calls openDetail on the holder captured when the listener was built.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashCouponAdapter$CashCouponViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
   final CashCouponAdapter$CashCouponViewHolder$$ViewInjector injector;
   final CashCouponAdapter$CashCouponViewHolder holder;

   CashCouponAdapter$CashCouponViewHolder$$ViewInjector$1(CashCouponAdapter$CashCouponViewHolder$$ViewInjector injector, CashCouponAdapter$CashCouponViewHolder holder) {
      this.injector = injector;
      this.holder = holder;
   }

   @Override
   public void doClick(View view) {
      this.holder.openDetail();
   }
}
