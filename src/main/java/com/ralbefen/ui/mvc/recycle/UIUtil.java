/*
 * Static helpers with no setup: a click-speed check sharing one timestamp, date formatting, hiding
 * the keyboard and saving a value as text in preferences.
 */
package com.ralbefen.ui.mvc.recycle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalsalix.cclib.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small UI helpers shared by the screens.
 */
public class UIUtil {
    /**
     * One value shared by every caller, so a click on one screen shortly after a click on another
     * also counts as fast.
     */
    private static long lastClickTime;

    /**
     * True when this click follows the previous one within half a second.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        // Updated even on a fast click, so taps 400 ms apart keep counting as fast for as long as
        // they go on.
        lastClickTime = time;
        return fast;
    }

    public static String longToDate(long time, String pattern) {
        // A fresh SimpleDateFormat per call lets any thread use this, since instances are not
        // thread-safe; the default locale and time zone apply.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Hides the soft keyboard if the activity's focused view holds it.
     */
    public static void isHideSoft(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the value in the app's preference store under key.
     */
    public static void saveObject(Context context, String key, Object object) {
        // Stored through String.valueOf, so null becomes the text null and an object keeps only
        // its toString.
        PreferenceUtils.setPrefString(context, key, String.valueOf(object));
    }
}
