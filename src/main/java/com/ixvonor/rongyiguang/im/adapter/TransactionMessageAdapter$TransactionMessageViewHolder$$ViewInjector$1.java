/*
 * Forwards each tap on the row's click target to the holder's openOrderDetail, after
 * DebouncingOnClickListener drops rapid repeat taps, so one row opens one order detail screen.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector injector;
    final TransactionMessageAdapter$TransactionMessageViewHolder holder;

    TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector$1(TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector injector,
            TransactionMessageAdapter$TransactionMessageViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder reads its layout position when tapped, so a recycled holder opens the item it
        // currently shows.
        holder.openOrderDetail();
    }
}
