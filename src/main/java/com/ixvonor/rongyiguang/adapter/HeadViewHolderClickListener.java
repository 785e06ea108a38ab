/*
 * Forwards a click on the header's more view to HeadViewHolder.toCoupons through ButterKnife's
 * debouncing listener, so taps in quick succession are dropped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadViewHolderClickListener extends DebouncingOnClickListener {
      final HomeCouponClassifyAdapter$HeadViewHolder$$ViewInjector injector;
      final HomeCouponClassifyAdapter.HeadViewHolder holder;

      /**
       * Keeps the injector and holder it was attached with; only the holder is used when a click
       * arrives.
       */
      HeadViewHolderClickListener(HomeCouponClassifyAdapter$HeadViewHolder$$ViewInjector injector, HomeCouponClassifyAdapter.HeadViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
      }

      @Override public void doClick(View view) {
        holder.toCoupons();
      }
    }
