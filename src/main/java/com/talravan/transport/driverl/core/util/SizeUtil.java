package com.talravan.transport.driverl.core.util;

import android.content.Context;

/**
 * dp and sp to pixel conversions with the context's display metrics.
 */
public class SizeUtil {

    /** dp to whole pixels, rounded to the nearest. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static float sp2px(Context context, float spValue) {
        // The result is not rounded, and scaledDensity includes the user's font scale.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** sp to whole pixels, rounded to the nearest. */
    public static int sp2px(Context context, int spValue) {
        // Rounds like dip2px. For example, 14 sp at 3.0 gives 42.5, which becomes 42.
        return (int) (sp2px(context, (float) spValue) + 0.5f);
    }
}
