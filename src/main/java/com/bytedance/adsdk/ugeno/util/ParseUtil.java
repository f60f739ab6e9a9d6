package com.bytedance.adsdk.ugeno.util;

public class ParseUtil {

    /**
     * def for null or for text that is not a whole number.
     */
    public static long parseLong(String value, long def) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
