package com.bytedance.adsdk.ugeno.util;

import android.content.Context;

public class DimensionUtil {

    /**
     * Pixels to dp, rounded to the nearest whole dp; the sign is kept.
     */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
