/*
 * Switches views between VISIBLE and GONE and sets their enabled state. setVisible and toggleViews
 * both go through setGone.
 */
package com.ixvonor.rongyiguang.utils;

import android.view.View;

/**
 * Shows and hides views; a hidden view takes no space (GONE). Also enables and disables them.
 */
public class ViewHelper {

    /**
     * Returns the same view, so a call can be chained or used inline.
     */
    public static <T extends View> T setGone(T view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return view;
    }

    public static void setVisible(View view, boolean visible) {
        setGone(view, !visible);
    }

    /** Enables or disables the view (it stays shown). */
    public static void setViewState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Shows the first view and hides the second when flag is true, the other way round if not. */
    public static void toggleViews(boolean flag, View first, View second) {
        // true shows first and hides second. false does the reverse.
        setVisible(first, flag);
        setGone(second, flag);
    }
}
