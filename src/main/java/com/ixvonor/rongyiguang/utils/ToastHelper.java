/*
 * Static wrappers over Toast.makeText that show a message at once, taking either a string or a
 * string resource id. Every overload uses the short duration except the one with longDuration,
 * which picks the long duration when that flag is true.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.widget.Toast;

import com.ixvonor.rongyiguang.app.AppApplication;

/**
 * Short toasts; show is the name the app uses, showText and showShort say the same.
 */
public class ToastHelper {
    public static void show(Context context, String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, so call these
        // from there.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** With the application context, for callers that hold none. */
    public static void show(String text) {
        show(AppApplication.getContext(), text);
    }

    public static void show(int resId) {
        show(AppApplication.getContext(), resId);
    }

    /**
     * Passing false gives the same result as show(context, resId).
     */
    public static void show(Context context, int resId, boolean longDuration) {
        Toast.makeText(context, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
