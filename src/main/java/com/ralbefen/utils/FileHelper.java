/*
 * Both helpers work on java.io.File, and neither throws for a path that doesn't exist.
 */
package com.ralbefen.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers: deleting a folder with its content and opening a file for writing.
 */
public class FileHelper {

    /**
     * Deletes the file or folder at path with everything in it. False when something stays.
     */
    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // Children go first because File.delete refuses a non-empty folder; listFiles is null for
        // plain files, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // An already missing file counts as deleted; a child that stays shows up only as this
        // folder staying too.
        return !file.exists() || file.delete();
    }

    /**
     * Opens path for writing, making its folders first; null when it can't be opened.
     */
    public static FileOutputStream createFileOutputStream(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
