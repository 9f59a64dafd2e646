/*
 * The request body for submitting an online homework task, extending BaseReqBean. It names the
 * book, week, class task, paper and task, and records the time taken, the completion state and the
 * date window. It carries the answers as a list of question-id/answer pairs. Callers fill it
 * through the setters, and nothing here checks or derives a field.
 */
package com.ralbefen.net.req;

import java.util.List;

public class OnLineHomeWorkReqBean extends BaseReqBean {

    /**
     * bookId : string
     * classTaskId : string
     * examinationId : string
     * finishTime : 0
     * weekId : string
     * myTaskId : string
     * answerList : [{"answer":"string","questionId":"string"}]
     */

    private String bookId;//本周正在学习的教材id
    private String classTaskId;//班级和任务关系id
    private String examinationId;//试卷id
    /**
     * Time is counted in seconds but stored as a String, so a count such as 95 must be set as
     * "95".
     */
    private String finishTime;//	完成用时单位:秒
    private String weekId;//本周正在学习的交材单元周id
    private String myTaskId;
    /**
     * Null until setAnswerList is called. The getter returns the same list object, so changes made
     * through it show up in this request.
     */
    private List<OnLineAnswerBean> answerList;//答案列表
    private String classIds;//班级ids 字符串用【,】分割
    private String startDate;//作业开始时间 格式 yyyy-MM-dd HH:mm:ss
    private String endDate;//作业截止时间 格式 yyyy-MM-dd HH:mm:ss
    /**
     * As an int it defaults to 0 when unset, which is neither 1 nor 2.
     */
    private int finishState;//完成状态 1:已完成 2:未完成
    /**
     * Defaults to 0, the not-multi-task value, unless set.
     */
    private int isMoreTask;//是否多任务 1:是 0:否

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getClassTaskId() {
        return classTaskId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getWeekId() {
        return weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }

    public String getMyTaskId() {
        return myTaskId;
    }

    public void setMyTaskId(String myTaskId) {
        this.myTaskId = myTaskId;
    }

    public List<OnLineAnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<OnLineAnswerBean> answerList) {
        this.answerList = answerList;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getFinishState() {
        return finishState;
    }

    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    public int getIsMoreTask() {
        return isMoreTask;
    }

    public void setIsMoreTask(int isMoreTask) {
        this.isMoreTask = isMoreTask;
    }

    /**
     * answer : string String	答案
     * questionId : string	String	题目id
     */
    public static class OnLineAnswerBean {

        /**
         * One answer entry: answer holds the submitted text and questionId links it to its
         * question. Both stay null until set.
         */
        private String answer;
        private String questionId;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
