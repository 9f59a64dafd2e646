/*
 * Serializable, read-only holder of one word's id, set only through deserialization.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * One word of a StudyWordBean.
 */
public class VocabularyVO implements Serializable {
    private String vocabularyId;

    public String getVocabularyId() {
        return vocabularyId;
    }
}
