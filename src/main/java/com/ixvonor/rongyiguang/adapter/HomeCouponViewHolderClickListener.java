/*
 * Sends a tap on a home coupon cell to HomeCouponViewHolder.openCouponDetail through ButterKnife's
 * debouncing listener, so taps in quick succession are dropped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCouponViewHolderClickListener extends DebouncingOnClickListener {
      final HomeCouponAdapter$HomeCouponViewHolder$$ViewInjector injector;
      final HomeCouponAdapter.HomeCouponViewHolder holder;

      HomeCouponViewHolderClickListener(HomeCouponAdapter$HomeCouponViewHolder$$ViewInjector injector, HomeCouponAdapter.HomeCouponViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
      }

      /**
       * The holder reads its own current position when the tap arrives.
       */
      @Override public void doClick(View view) {
        holder.openCouponDetail();
      }
    }
