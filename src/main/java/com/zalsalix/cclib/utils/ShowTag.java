/*
 * Serializable holder of a tag's text plus its text, background and border color strings, exposed
 * only through getters and read by ShapeView.setTextViewBG.
 */
package com.zalsalix.cclib.utils;

import java.io.Serializable;

public class ShowTag implements Serializable {

    private String tagName;  //文字

    private String tagColor; //文字色调

    private String backgroundColor;//背景色调

    private String borderColor;//边框色调

    public String getTagName() {
        return tagName;
    }

    public String getTagColor() {
        return tagColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }
}
