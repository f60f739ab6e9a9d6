package com.bytedance.adsdk.ugeno.util;

public class NumberUtil {

    /**
     * def for null or for text that is not an integer.
     */
    public static int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
