/*
 * Passes a tap on a quick-entry tile to HomeQuickEntryViewHolder.onEntryClick through
 * ButterKnife's debouncing listener, which drops taps that follow too quickly on an earlier one.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeQuickEntryViewHolderClickListener extends DebouncingOnClickListener {
      final HomeQuickEntryAdapter$HomeQuickEntryViewHolder$$ViewInjector injector;
      final HomeQuickEntryAdapter.HomeQuickEntryViewHolder holder;

      HomeQuickEntryViewHolderClickListener(HomeQuickEntryAdapter$HomeQuickEntryViewHolder$$ViewInjector injector, HomeQuickEntryAdapter.HomeQuickEntryViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
      }

      @Override public void doClick(View view) {
        holder.onEntryClick();
      }
    }
