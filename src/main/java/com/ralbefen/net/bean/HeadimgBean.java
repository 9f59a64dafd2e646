/*
 * Read-only, Serializable result: both fields arrive only through deserialization, since there are
 * no setters or constructor arguments.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * An uploaded head image: path is stored in the profile, full_path is its URL.
 */
public class HeadimgBean implements Serializable {
    private String path;
    private String full_path;

    public String getPath() {
        return path;
    }

    public String getFull_path() {
        return full_path;
    }
}
