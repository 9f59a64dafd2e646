/*
 * Serializable result record for one online homework attempt. It covers task ids, scores, attempt
 * counts, timing, error count, teacher comments and recent scores. It has no logic: each getter
 * returns what its setter last stored, and the block below shows sample field names and values.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;
import java.util.List;

public class OnLineHomeWorkResultBean implements Serializable {

    /**
     * id : 4d6629b9b9b7455bb3779c2dd1cfa2e1
     * classTaskId : f204a7d760934dae9c1ba6b360a98b8f
     * classTaskType : 10
     * classTaskName :
     * taskId : 6c22145f-7022-4914-a5b8-64ff3bd88901
     * isMultimedia: "0"
     * times : 2
     * score : 0
     * highScore : 0
     * minTime : 0
     * createDate : 1507181012000
     * errorCount : 2
     * commentList : [{"parentId":"9e52a894c665420bb6abf6146a4c0102","childId":"8788602a45644d6f82a2b1ee869ddbdd","commentName":"哈哈","commentUrl":"哈哈"},{"parentId":"9e52a894c665420bb6abf6146a4c0102","childId":"a18a7ab7b08e490cbcdc546b97624653","commentName":"要认真做作业","commentUrl":"要认真做作业"}]
     */
    private  int finishState;//是否完成 0未完成 1完成 2教师给打分未完成

    /**
     * Four separate id strings are kept: id, classTaskId, taskId and myTaskId. None is derived
     * from another.
     */
    private String id;
    private String classTaskId;
    private String classTaskType;
    /**
     * Starts as an empty string, so getClassTaskName returns "" rather than null unless a setter
     * stores null.
     */
    private String classTaskName="";
    private String taskId;
    private String isMultimedia;// 是否多媒体; 0:影音评测,1:文字评测
    /**
     * times, score, highScore, minTime and errorCount are plain ints with no range checks; nothing
     * here keeps highScore at or above score.
     */
    private int times;
    private int score;
    private int highScore;
    private int minTime;
    /**
     * Held as a long, as in the sample above; no conversion to a date happens in this class.
     */
    private long createDate;
    private int errorCount;
    /**
     * Same element type as ShowTaskBean's commentList. The sample above shows each entry carrying
     * parentId, childId, commentName and commentUrl.
     */
    private List<HomeworkCommentBean> commentList;

    private String myTaskId;
    /**
     * Stored as given; this class neither limits the list's length nor orders the scores.
     */
    private List<Integer> recentScoreList;//最近三次分数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getClassTaskName() {
        return classTaskName;
    }

    public void setClassTaskName(String classTaskName) {
        this.classTaskName = classTaskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIsMultimedia() {
        return isMultimedia;
    }

    public void setIsMultimedia(String isMultimedia) {
        this.isMultimedia = isMultimedia;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getFinishState() {
        return finishState;
    }

    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHighScore() {
        return highScore;
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public List<HomeworkCommentBean> getCommentList() {
        return commentList;
    }

    public String getMyTaskId() {
        return myTaskId;
    }

    public void setMyTaskId(String myTaskId) {
        this.myTaskId = myTaskId;
    }

    public void setCommentList(List<HomeworkCommentBean> commentList) {
        this.commentList = commentList;
    }

    public List<Integer> getRecentScoreList() {
        return recentScoreList;
    }

    public void setRecentScoreList(List<Integer> recentScoreList) {
        this.recentScoreList = recentScoreList;
    }
}
