/*
 * Sets an activity window's status bar either translucent over the content or opaque in one
 * colour, reads the bar's height from the framework resource, and converts pixels to dp; nothing
 * is stored between calls.
 */
package com.ralbefen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: see-through over the screen, or a solid colour.
 */
public class StatusBarUtil {

    /** Lets the screen draw under a see-through status bar. */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Paints the status bar in {@code color}, with no see-through. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, and the window
        // paints the bar only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; setStatusBarColor needs API
        // level 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** The status bar's height in pixels, 0 if the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 rounds the result: 100 px at density 3.0 gives 33.8, which is truncated to
        // 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
