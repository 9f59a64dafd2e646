/*
 * versionCode is an int ready for numeric comparison, while isForceUpdate stays a string and is
 * compared as text, not as a boolean.
 */
package com.ralbefen.bean;

import java.io.Serializable;

/**
 * The newest version (versionUpdating): isForceUpdate "1" forces the update from url.
 */
public class VersionUpdateBean implements Serializable {
    private int versionCode;
    private String url;
    private String isForceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }
}
