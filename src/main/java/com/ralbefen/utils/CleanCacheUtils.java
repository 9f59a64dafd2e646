/*
 * getTotalCacheSize and clearAllCache walk the same two folders: the internal cache always, and
 * the external one only while external storage is mounted.
 */
package com.ralbefen.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CleanCacheUtils {

    /**
     * The size of both cache folders, such as "0MB", "12.5KB" or "3.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContent(context.getExternalCacheDir());
        }
    }

    private static void deleteContent(File dir) {
        // Deletes only the children, so the cache folders themselves remain; a null or unreadable
        // folder is skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileHelper.deleteFolder(child.getPath());
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so its length counts; for a folder the sizes of
        // its children are summed.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0MB";
        }
        // For 3,355,443 bytes: 3276.8 KB is not below 1024, so it becomes 3.19999 MB, rounded half
        // up to 3.2MB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        // stripTrailingZeros drops zero places, so 12.50 prints as 12.5 and 2.00 as 2.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
