/*
 * Serializable holder for one sentence option and its paired couplet sentence, each with a
 * translation and an audio URL, plus an isDefault flag. It has only getters and setters.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

public class SentenceItemVO implements Serializable {

    /**
     * word : I play the ______.
     * translate : 我在踢足球吗？
     * couplet : I play the piano.
     * coupletTranslate : 是这个吗？
     * isDefault : 0
     */


    private String word;
    /**
     * word, translate and audioUrl describe the main sentence, and the three couplet fields mirror
     * them; the class keeps no link between the two sets beyond holding them together.
     */
    private String translate;
    private String audioUrl;
    private String couplet;
    private String coupletTranslate;
    private String coupletAudioUrl;
    /**
     * An int flag, 0 in the sample above; nothing here restricts it to 0 or 1.
     */
    private int isDefault;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCouplet() {
        return couplet;
    }

    public void setCouplet(String couplet) {
        this.couplet = couplet;
    }

    public String getCoupletTranslate() {
        return coupletTranslate;
    }

    public void setCoupletTranslate(String coupletTranslate) {
        this.coupletTranslate = coupletTranslate;
    }

    public String getCoupletAudioUrl() {
        return coupletAudioUrl;
    }

    public void setCoupletAudioUrl(String coupletAudioUrl) {
        this.coupletAudioUrl = coupletAudioUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
