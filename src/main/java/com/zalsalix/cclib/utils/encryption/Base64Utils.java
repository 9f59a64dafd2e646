/*
 * Converts between bytes and Base64 text with Android's Base64; decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package com.zalsalix.cclib.utils.encryption;

import android.util.Base64;

/**
 * Standard Base64 without line breaks, so its text fits inside a JSON string.
 */
public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
