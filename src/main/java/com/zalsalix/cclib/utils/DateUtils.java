/*
 * Formats the current time in the default time zone; a new formatter on each call means no two
 * threads share one.
 */
package com.zalsalix.cclib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
