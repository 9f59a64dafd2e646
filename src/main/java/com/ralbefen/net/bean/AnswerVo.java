/*
 * Serializable, so it can be passed in an Intent extra; imgUrl and answerContent are read-only
 * here, and select has only a setter.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * One choice of an ExerciseVO.
 */
public class AnswerVo implements Serializable {
    private String imgUrl;
    private String answerContent;
    private boolean select;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
