/*
 * Serializable holder for one sentence pattern: its name, its structure, its text split into
 * pieces, and the list of SentenceItemVO options that go with it. There is no logic beyond getters
 * and setters.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;
import java.util.List;

public class SentenceVO implements Serializable{

    /**
     * sentenceId : 35bfbf5f-ae6a-4716-941b-50b1d660386d
     * sentenceName : I like
     * sentenceBefore :
     * sentenceBlank : like?
     * sentenceAfter : I
     * sentenceItemS : []
     */

    private String sentenceId;
    private String sentenceName;
    private String structure;//句式结构
    /**
     * sentenceBefore, sentenceBlank and sentenceAfter hold pieces of the sentence as separate
     * strings. This class never joins them, and the sample above shows that a piece may be empty.
     */
    private String sentenceBefore;
    private String sentenceBlank;
    private String sentenceAfter;
    /**
     * Holds SentenceItemVO entries; the sample above shows the list may arrive empty.
     */
    private List<SentenceItemVO> sentenceItemS;

    public String getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getSentenceName() {
        return sentenceName;
    }

    public void setSentenceName(String sentenceName) {
        this.sentenceName = sentenceName;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getSentenceBefore() {
        return sentenceBefore;
    }

    public void setSentenceBefore(String sentenceBefore) {
        this.sentenceBefore = sentenceBefore;
    }

    public String getSentenceBlank() {
        return sentenceBlank;
    }

    public void setSentenceBlank(String sentenceBlank) {
        this.sentenceBlank = sentenceBlank;
    }

    public String getSentenceAfter() {
        return sentenceAfter;
    }

    public void setSentenceAfter(String sentenceAfter) {
        this.sentenceAfter = sentenceAfter;
    }

    public List<SentenceItemVO> getSentenceItemS() {
        return sentenceItemS;
    }

    public void setSentenceItemS(List<SentenceItemVO> sentenceItemS) {
        this.sentenceItemS = sentenceItemS;
    }


}
