// Stand-in for the maker's base library com.viterbi.common: its switchable logger.
package com.viterbi.common.utils;

import android.util.Log;

/**
 * Logs only while debug logging is on.
 */
public class VtbLogUtil {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
