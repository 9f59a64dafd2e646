/*
 * Static helpers that parse numbers leniently, format sizes and times, and convert dp to pixels.
 */
package com.ralbefen.widgets.ccplay.util;

import android.content.Context;

public class ParamsUtil {

    public static final int INVALID = -1;

    /**
     * Unparseable or null text gives INVALID (-1), so a real -1 looks the same as a failure.
     */
    public static int getInt(String value) {
        int result = INVALID;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {}
        return result;
    }

    /**
     * Unlike getInt, a failure here yields 0.
     */
    public static long getLong(String value) {
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {}
        return result;
    }

    public static  String byteToM(long cacheSize) {
        // Divides by 1024 twice, so 1572864 bytes prints as 1.50.
        return String.format("%.2f", (double) cacheSize/1024/1024);
    }

    public static String millsecondsToStr(int ms) {
        // Splits the value into hours, minutes and seconds, each padded to two digits. For
        // example, 3725000 ms gives 01:02:05, and hours above 99 print in full.
        int hh = ms/1000/3600;
        int mm = (ms/1000-hh*3600)/60;
        int ss = ms/1000-hh*3600-mm*60;
        String str = "";
        if (hh<10) str += "0"+hh+":";
        else str += hh+":";
        if (mm<10) str += "0"+mm+":";
        else str += mm+":";
        if (ss<10) str += "0"+ss;
        else str += ss;
        return str;
    }

    public static String secondsToStr(int seconds) {
        int hh = seconds/3600;
        int mm = (seconds-hh*3600)/60;
        int ss = seconds-hh*3600-mm*60;
        String str = "";
        if (hh<10) str += "0"+hh+":";
        else str += hh+":";
        if (mm<10) str += "0"+mm+":";
        else str += mm+":";
        if (ss<10) str += "0"+ss;
        else str += ss;
        return str;
    }

    public static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * scale + 0.5f);
    }
}
