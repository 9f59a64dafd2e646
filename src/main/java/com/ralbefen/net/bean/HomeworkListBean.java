/*
 * Serializable data holder for one entry of a homework list, with only plain getters and setters
 * and no logic. It carries several id strings, the week the entry belongs to, flags, and progress
 * counts.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

public class HomeworkListBean implements Serializable {

    private String classTaskId;
    /**
     * Kept as a String, unlike the numeric flags below; this class never parses it.
     */
    private String classTaskType;
    private String title;
    private String bookId;
    private String taskId;
    /**
     * isClue, finishState and isMoreTask are integer flags of the same kind as in ExerciseBean;
     * they are stored as given, with no range check.
     */
    private int isClue;//是否关闭功能，1是0否 关闭是1
    private String myTaskId;
    private int finishState;//任务完成状态，1是完成
    private int isMoreTask;  //是否是多人学的任务，0--否 1--是
    /**
     * allNum and finishNum are independent counts; nothing here keeps finishNum within allNum or
     * ties it to finishState.
     */
    private int allNum;      //子任务总数
    private int finishNum;    //完成子任务个数


    /**
     * weekId is a string id and weekIndex a separate integer; each is set on its own, and neither
     * is derived from the other.
     */
    private String weekId;

    private int weekIndex;
    private String examinationId;



    public String getClassTaskId() {
        return classTaskId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public String getClassTaskType() {
        return classTaskType;
    }

    public void setClassTaskType(String classTaskType) {
        this.classTaskType = classTaskType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getIsClue() {
        return isClue;
    }

    public void setIsClue(int isClue) {
        this.isClue = isClue;
    }

    public String getMyTaskId() {
        return myTaskId;
    }

    public void setMyTaskId(String myTaskId) {
        this.myTaskId = myTaskId;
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

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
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

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }
}
