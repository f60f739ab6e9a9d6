// Stand-in for the vendor base library's log helper LogUtils (com.viterbi.common, no registry serves it).
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
