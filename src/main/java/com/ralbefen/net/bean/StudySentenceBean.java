/*
 * A serializable page of sentences for the study or test flow, holding paging counts, the sentence
 * list, the id of the sentence in progress, the study/test type and a finish flag. The setters
 * fill it field by field. getCurSentencePosition compares curSentenceId with each list entry to
 * find where playback should go next, wrapping to the start after the last entry.
 */
package com.ralbefen.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StudySentenceBean implements Serializable {

    /**
     * list : [{"sentenceId":"f4fa6d051d8946afb5b70d5fd840d211","bookId":"2a76bfcd7ba14082b395a3a5481f0456","weekId":"601002021NE17","bookInfo":"orignalSentenceName","sentenceEn":"english","unitName":"orignalUnitName","lessonName":"origi","sentenceInfoTxt":"Chinese","sentenceEnVoiceKey":"咯","sentenceCnVoiceKey":"请","sentenceName":"ldd"}]
     * pageCount : 0
     * total : 100
     * currentPage : 2
     * curSentenceId : 字段为空，表示: 刚进入模块的默认状态;                          字段有值,表示:从第某个单词开始
     */

    private int pageCount;//总页数
    private int total;//总句子量
    private int currentPage;//当前页码
    private List<SentenceVO> list;//句子list
    private String curSentenceId;//当前正在学习或测试的句子的id

    private int studyType;//该条字段为0，代表传入的句子为学习模块句子；为1代表传入的句子为测试模块句子
    private String finishFlag;//表示学习或测试是否已经结束,1表示结束,2表示未结束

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

    public List<SentenceVO> getList() {
        return list;
    }

    public void setList(List<SentenceVO> list) {
        this.list = list;
    }

    public String getCurSentenceId() {
        return curSentenceId;
    }

    public void setCurSentenceId(String curSentenceId) {
        this.curSentenceId = curSentenceId;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }


    /**
     * 获取当前音频所在的list中的索引，并+1，即正确播放下一条音频的位置
     */
    public int getCurSentencePosition() {
        // Starts at -1, meaning not found. The list must be set before this is called, because its
        // size is read even when the id is empty.
        int curSentencePosition = -1;

        // An empty or null id skips the search, so the result falls through to index 0.
        if (!TextUtils.isEmpty(curSentenceId)) {
            for (int i = 0; i < getList().size(); i++) {
                if (curSentenceId.equals(getList().get(i).getSentenceId())) {
                    curSentencePosition = i;
                    break;
                }
            }
        }

        // Steps one past the match and wraps at the end: with 5 sentences, a match at 2 gives 3, a
        // match at 4 gives 0, and no match (-1) gives 0. An empty list also gives 0, since -1 is
        // not below -1.
        if (curSentencePosition < getList().size() - 1) {
            curSentencePosition++;
        } else {
            curSentencePosition = 0;
        }
        return curSentencePosition;
    }

}
