/*
 * Gates every android.util.Log call behind a per-level switch, so call sites can keep their
 * logging statements while output is controlled here. Each level (v, d, i, w, e) checks its own
 * constant. The isFeatureDebug overloads also require the caller's flag, so both must be true
 * before anything is logged. With all five constants false, every method returns without logging.
 */
package com.ixvonor.rongyiguang.log;

import android.util.Log;

public class LogUtil {

    /**
     * These are compile-time constants, so a false value makes the guarded Log call dead code.
     * Callers still build their msg argument, though, so string concatenation at call sites costs
     * time even when nothing is printed.
     */
    private static final boolean DEBUG_V = false;
    private static final boolean DEBUG_D = false;
    private static final boolean DEBUG_I = false;
    private static final boolean DEBUG_W = false;
    private static final boolean DEBUG_E = false;

    /**
     * Logs only when DEBUG_V and isFeatureDebug are both true. For example, DEBUG_V true with
     * isFeatureDebug false prints nothing.
     */
    public static void v(String tag, String msg, boolean isFeatureDebug) {
        if (DEBUG_V && isFeatureDebug) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG_V) {
            Log.v(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_D) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, boolean isFeatureDebug) {
        if (DEBUG_D && isFeatureDebug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG_D) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG_I) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, boolean isFeatureDebug) {
        if (DEBUG_I && isFeatureDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG_I) {
            Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg, boolean isFeatureDebug) {
        if (DEBUG_W && isFeatureDebug) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG_W) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * Passes only the throwable, so the entry has the tag and stack trace but no message.
     */
    public static void w(String tag, Throwable tr) {
        if (DEBUG_W) {
            Log.w(tag, tr);
        }
    }

    public static void e(String tag, String msg, boolean isFeatureDebug) {
        if (DEBUG_E && isFeatureDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG_E) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG_E) {
            Log.e(tag, msg);
        }
    }
}
