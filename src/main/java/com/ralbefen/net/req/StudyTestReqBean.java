/*
 * The request body for reporting one study or test step on a word or sentence, extending
 * BaseReqBean. It identifies the book, week, item and question, and records the time taken, the
 * question kind and whether the answer was right. It is a plain carrier filled through setters,
 * with no checks of its own.
 */
package com.ralbefen.net.req;

public class StudyTestReqBean extends BaseReqBean {


    /**
     * bookId : 2a76bfcd7ba14082b395a3a54
     * resourceType : 1
     * studyType : 0
     * weekId : 601002021NE14
     * weekIndex : 47
     * sentenceId : 4892b5f76c4841b59970cc3b8872cbbd
     * finishTime : 1106
     * isCorrect : 2
     * kind : 2
     * questionId : 0b58948fe8c54db890084a7813c041ab
     * vocabularyId : 567c88fbedc5450fb21e37be39ca90f1
     */

    private String bookId;//课程id
    /**
     * Reads 0 when unset, which is outside both listed values.
     */
    private int resourceType;//【1:句子】【2:单词】
    /**
     * As an int this defaults to 0, so leaving it unset marks the request as study.
     */
    private int studyType;//【0：学习】 前台传进来代码   【1：单词测试】【2：句子测试】 服务端验证
    private String weekId;//单元周id
    private int weekIndex;//周索引
    private String sentenceId;//句子id
    /**
     * Plain int with no unit given here; it reads 0 when unset.
     */
    private int finishTime;//耗时
    /**
     * Defaults to 0, the not-judged value, when never set.
     */
    private int isCorrect;//0:未判定 1:正确 2:错误
    /**
     * Reads 0 when unset, which matches neither listed kind.
     */
    private int kind;//题型 1:听辨 2:听译
    private String questionId;//题目id
    private String vocabularyId;//单词id

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public String getWeekId() {
        return weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(String vocabularyId) {
        this.vocabularyId = vocabularyId;
    }
}
