/*
 * Callback contract for reporting that the item behind a view was chosen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

public interface ShopMallsCursorAdapter$ItemSelectListener {
    void onItemSelected(View v, Object item);
}
