/*
 * Callback through which HomeQuickEntryItemAdapter reports a tapped entry together with its layout
 * position.
 */
package com.ixvonor.rongyiguang.adapter;

import com.ixvonor.rongyiguang.bean.QuickEntry;

public interface HomeQuickEntryItemAdapter$OnQuickClickListener {
   void onEntryClick(QuickEntry quickEntry, int position);
}
