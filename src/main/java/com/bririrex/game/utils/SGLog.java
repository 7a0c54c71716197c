/*
 * Writes to Android's log under tag SGLog only while isDebug is true, and isDebug starts false.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog {
    private static final String TAG = "SGLog";

    public static boolean isDebug = false;

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }
}
