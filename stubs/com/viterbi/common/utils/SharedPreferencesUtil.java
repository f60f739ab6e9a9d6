// Stand-in for the vendor base library's preferences helper (com.viterbi.common, no registry serves it).
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String KEY_PERMISSIONS_AGREED = "permissions_agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_common", Context.MODE_PRIVATE);
    }

    /** Whether the user has agreed to the privacy policy. */
    public static boolean isPermissionsAgreed(Context context) {
        return getBoolean(context, KEY_PERMISSIONS_AGREED);
    }

    public static void setPermissionsAgreed(Context context, boolean agreed) {
        putBoolean(context, KEY_PERMISSIONS_AGREED, agreed);
    }

    /** The stored value, false when none. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
