package com.talravan.transport.driverl.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Status bar height and screen sizes.
 */
public class ScreenUtils {

    /** The status bar height the system declares, 0 if it declares none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 for an unknown name, which leads to the 0 fallback below.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The same height read from the framework's internal dimension table, 0 if that fails. */
    public static int getStatusBarHeightByReflection(Context context) {
        try {
            // Any failure to find or read this field gives 0 rather than an exception.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            int id = Integer.parseInt(c.getField("status_bar_height").get(null).toString());
            return context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether the activity's display keeps part of the real screen for a navigation bar. */
    public static boolean isNavigationBarShow(Activity activity) {
        if (activity == null) {
            // A null activity counts as having no navigation bar.
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // A difference in either height or width counts, so a bar on the side in landscape is
        // found too. For example, a real height of 2340 against a usable 2214 gives 126 > 0, so
        // the result is true.
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0;
    }

    /** {width, height} of the area apps may use. */
    public static int[] getScreenSize(Context context) {
        // These are the resource metrics, which may leave out the system bars. getRawScreenSize
        // gives the full size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** {width, height} of the whole screen, system bars included. */
    public static int[] getRawScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        return new int[]{real.widthPixels, real.heightPixels};
    }
}
