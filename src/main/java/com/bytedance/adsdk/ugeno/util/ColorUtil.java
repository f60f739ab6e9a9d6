/*
 * Turns a hex color string into an ARGB int.
 */
package com.bytedance.adsdk.ugeno.util;

public class ColorUtil {

    /**
     * Reads "#RRGGBB" (opaque) or "#AARRGGBB"; anything else gives 0, transparent.
     */
    public static int parseColor(String color) {
        if (color == null || !color.startsWith("#") || (color.length() != 7 && color.length() != 9)) {
            return 0;
        }
        try {
            long value = Long.parseLong(color.substring(1), 16);
            // Six digits get full alpha added: "#FF0000" gives 0xFFFF0000. Eight digits are cast
            // to their low 32 bits.
            return (int) (color.length() == 7 ? value | 0xFF000000L : value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
