/*
 * Static wrappers over android.util.Log. log and logWithTag write at info level and the debug
 * overloads at debug level, using the fixed TAG when no tag is given.
 */
package com.zalroren.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出
 */
public class StatLogger {

    private static final String TAG = "StatLogger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
