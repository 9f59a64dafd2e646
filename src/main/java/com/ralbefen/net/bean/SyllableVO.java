/*
 * A serializable holder for one syllable of a word: its display name, a read-wrong mark and the
 * key of its audio clip, set and read through plain accessors.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

public class SyllableVO implements Serializable {

    /**
     * vocabularySyllableName : string
     * status : string
     * vocabularySyllableAudioKey : string
     */

    private String vocabularySyllableName;//单词音节名称
    /**
     * The mark is held as a String, so the 0/1 value must be compared as text, such as
     * "1".equals(status), not as a number.
     */
    private String status;//单词音节标记 0:未读错；1：读错
    private String vocabularySyllableAudioKey;//单词音节音频key

    public String getVocabularySyllableName() {
        return vocabularySyllableName;
    }

    public void setVocabularySyllableName(String vocabularySyllableName) {
        this.vocabularySyllableName = vocabularySyllableName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVocabularySyllableAudioKey() {
        return vocabularySyllableAudioKey;
    }

    public void setVocabularySyllableAudioKey(String vocabularySyllableAudioKey) {
        this.vocabularySyllableAudioKey = vocabularySyllableAudioKey;
    }
}
