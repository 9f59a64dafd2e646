package me.jessyan.autosize.utils;

import android.content.Context;

/**
 * Stand-in for AndroidAutoSize's unit helper (me.jessyan:autosize is not served): converts dp to
 * pixels with the display's density.
 */
public class AutoSizeUtils {
    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
