/*
 * Wraps message text in a SpannableString so callers can pass it to views that take spans.
 */
package com.ixvonor.rongyiguang.im.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {

    /**
     * The message text as a Spannable. The tree has no emoticon pictures, so [..] tokens stay
     * text.
     */
    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text);
    }
}
