package com.zalsalix.cclog.util;

import java.text.SimpleDateFormat;

public class DateUtils {
    public static String getDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * @param time
     * @param format format of the date
     * @return
     */
    public static String getDateString(long time, String format) {
        // A time of 0 gives an empty string instead of a formatted epoch date.
        return time != 0 ? new SimpleDateFormat(format).format(time) : "";
    }
}
