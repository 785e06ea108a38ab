package com.ixvonor.rongyiguang.utils;

import android.view.View;

/**
 * Shows and hides views; a hidden view takes no space (GONE).
 */
public class ViewHelper {

    public static <T extends View> T setGone(T view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return view;
    }

    public static void setVisible(View view, boolean visible) {
        setGone(view, !visible);
    }

    /** Shows the first view and hides the second when flag is true, the other way round if not. */
    public static void toggleViews(boolean flag, View first, View second) {
        setVisible(first, flag);
        setGone(second, flag);
    }
}
