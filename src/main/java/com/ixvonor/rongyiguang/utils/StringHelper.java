/*
 * Static text helpers for the screens: emptiness checks on text and on trimmed field contents,
 * phone validation, and parsers that turn server strings into display forms. Every helper here
 * except isInvalidPhone and isEmpty(TextView) accepts null.
 */
package com.ixvonor.rongyiguang.utils;

import java.util.ArrayList;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * String and text-field checks used across the screens.
 */
public class StringHelper {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** The field's text, trimmed. */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static boolean isEmpty(TextView view) {
        return isEmpty(getText(view));
    }

    /** A phone number is 11 digits starting with 1. */
    public static boolean isInvalidPhone(TextView view) {
        // matches needs the whole text to fit. "12345678901" passes, while a leading "+86" or any
        // spaces inside fail.
        return !getText(view).matches("1\\d{10}");
    }

    /** The digits of a value such as "350m", e.g. "350"; "0" when it has none. */
    public static String getNumericPart(String text) {
        // Every non-digit is dropped, so "350m" gives "350", and "m" or null gives "0".
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return digits.isEmpty() ? "0" : digits;
    }

    /** Distance filter codes are numbers of metres; zone codes are ids or "all". */
    public static boolean isDistanceFilter(String code) {
        // "500" is a distance and "all" is not. An empty or null code is never a distance.
        return isNotEmpty(code) && TextUtils.isDigitsOnly(code);
    }

    /** Whether the text holds a character outside ASCII (such as a Chinese one, counted twice). */
    public static boolean isDoubleByte(String text) {
        return countDoubleByteChars(text) > 0;
    }

    public static int countDoubleByteChars(String text) {
        int count = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            // Only characters above 0xff are counted, so Latin-1 letters such as "é" count as
            // single-byte.
            if (text.charAt(i) > 0xff) count++;
        }
        return count;
    }

    public static String StringArrayToString(String[] items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String formatParking(String[] parking) {
        return StringArrayToString(parking, "\n");
    }

    /** Several numbers, separated by commas, semicolons or spaces, as a list. */
    public static ArrayList<String> formatTelephone(String telephone) {
        ArrayList<String> phones = new ArrayList<>();
        if (telephone != null) {
            // Splits on runs of ASCII or full-width commas and semicolons and on whitespace. "a,
            // b；c" gives [a, b, c].
            for (String phone : telephone.trim().split("[,，;；\\s]+")) {
                // A leading separator such as ",a" leaves an empty first piece, which this check
                // drops.
                if (phone.length() > 0) phones.add(phone);
            }
        }
        return phones;
    }

    /** Comma-separated tags shown separated by spaces. */
    public static String formatTags(String tags) {
        // Runs of ASCII or full-width commas become one space, so "a,,b" gives "a b".
        return tags == null ? "" : tags.trim().replaceAll("[,，]+", " ");
    }
}
