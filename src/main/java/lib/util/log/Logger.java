/*
 * Static helpers that write to the Android log under one fixed tag; debug builds its message with
 * String.format, so a stray % in format with no matching argument throws.
 */
package lib.util.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
