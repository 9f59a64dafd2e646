/*
 * Reads the Android release and this app's version from PackageInfo, and splits date strings into
 * the fields a date picker takes.
 */
package com.ralbefen.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class BaseUtils2 {
    /**
     * The Android release, e.g. "15".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 and the empty name stand for a package that can't be found.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * "2010-3-5" (or "2010-03-05 00:00:00") gives {2010, 2, 5}: the month is zero-based, as DatePickerDialog takes it.
     */
    public static int[] getYearMonthDay(String date) {
        // Splitting on runs of dashes and spaces keeps only the first three parts; fewer parts
        // throw ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        String[] parts = date.trim().split("[-\\s]+");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])};
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
