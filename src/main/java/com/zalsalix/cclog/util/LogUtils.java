/*
 * Sends debug, info, verbose and error messages to android Log under the one tag "EventLog". Each
 * method first checks the constant isDebug; while it is true every message is written, and setting
 * it false silences all four.
 */
package com.zalsalix.cclog.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "EventLog";

    private static final boolean isDebug = true;

    private static final LogUtils instance = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return instance;
    }

    public void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }

    public void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

}
