/*
 * A serializable page of words for the study or test flow, carrying paging counts, the word list,
 * the id of the word in progress, the study/test type and a finish flag. getCurWordosition turns
 * the current id into the index of the next word to play.
 */
package com.ralbefen.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 学习、测试-单词bean
 */

public class StudyWordBean implements Serializable {

    private int pageCount;//总页数
    private int total;//总单词量
    private int currentPage;//当前页码
    private String finishFlag;//表示学习或测试是否已经结束,1表示结束,2表示未结束
    private List<VocabularyVO> list;//单词list

    /**
     * 当前正在学习的单词的id
     */
    private String curVocabularyId;
    private int studyType;//该条字段为0，代表传入的单词为学习模块单词；为1代表传入的单词为测试模块单词


    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getCurVocabularyId() {
        return curVocabularyId;
    }

    public void setCurVocabularyId(String curVocabularyId) {
        this.curVocabularyId = curVocabularyId;
    }

    public List<VocabularyVO> getList() {
        return list;
    }

    public void setList(List<VocabularyVO> list) {
        this.list = list;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    /**
     * 获取当前音频所在的list中的索引，并+1，即正确播放下一条音频的位置
     */
    public int getCurWordosition() {
        // Stays -1 until a word with a matching vocabularyId is found, and the first match wins.
        // The list must already be set before this is called.
        int curWordPosition = -1;

        if (!TextUtils.isEmpty(curVocabularyId)) {
            for (int i = 0; i < getList().size(); i++) {
                if (curVocabularyId.equals(getList().get(i).getVocabularyId())) {
                    curWordPosition = i;
                    break;
                }
            }
        }

        // Gives the next index, wrapping around: for 3 words, a match at 0 returns 1, a match at 2
        // returns 0, and no match or an empty id returns 0.
        if (curWordPosition < getList().size() - 1) {
            curWordPosition++;
        } else {
            curWordPosition = 0;
        }
        return curWordPosition;
    }
}
