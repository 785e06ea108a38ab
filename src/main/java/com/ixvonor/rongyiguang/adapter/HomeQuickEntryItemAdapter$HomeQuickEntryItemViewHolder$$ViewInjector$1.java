/*
 * Runs when the quick-entry cell's clickable view is tapped and passes the tap to the holder's
 * onEntryDetailClick, which reports the entry to the adapter's listener. ButterKnife's debouncing
 * base class filters rapid repeat taps before doClick runs. The injector creates one instance for
 * each holder it injects.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
   final HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector injector;
   final HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder holder;

   HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector$1(HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder$$ViewInjector injector, HomeQuickEntryItemAdapter$HomeQuickEntryItemViewHolder holder) {
      this.injector = injector;
      this.holder = holder;
   }

   @Override
   public void doClick(View view) {
      // The holder resolves the tapped item when the click arrives, not when this listener is
      // made, so the reported entry follows the holder's current position.
      this.holder.onEntryDetailClick();
   }
}
