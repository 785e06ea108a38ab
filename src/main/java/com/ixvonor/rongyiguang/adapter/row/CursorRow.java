/*
 * Supplies a new, unbound row view for later binding.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.view.View;

public interface CursorRow {
    View newView();
}
