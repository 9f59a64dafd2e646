/*
 * Holds one page of exercise questions together with the task they belong to, and can be passed
 * through Java serialization. Apart from plain accessors, its only logic is
 * getCurQuestionPosition, which looks up curQuestionId in list to pick the question to open next
 * and wraps to the first question at the end.
 */
package com.ralbefen.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ExerciseBean implements Serializable{

    /**
     * pageCount : 1
     * total : 5
     * currentPage : 1
     */

    private int pageCount;
    /**
     * total, pageCount and currentPage describe paging only; nothing here checks them against the
     * size of list.
     */
    private int total;
    private int currentPage;
    /**
     * This is the list that getCurQuestionPosition searches; exerciseList is kept separately and
     * that method does not use it.
     */
    private List<ExerciseVO> list;
    /**
     * An empty or null id makes getCurQuestionPosition skip the search and return 0.
     */
    private String curQuestionId;
    private int resourceType;//0--基础，1--附加，2--补偿
    private int studyType;//0--学习，1--练习
    private List<ExerciseVO> exerciseList;//竞技列表
    private String examinationId;
    private String classTaskId;
    private String myTaskId;
    private String taskName;
    private int isMoreTask;//是否是多人学的课堂练习，1是0否
    private int isClue;//是否关闭功能，1是0否 关闭是1
    private int finishState;//任务完成状态，1是完成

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

    public List<ExerciseVO> getList() {
        return list;
    }

    public void setList(List<ExerciseVO> list) {
        this.list = list;
    }

    public String getCurQuestionId() {
        return curQuestionId;
    }

    public void setCurQuestionId(String curQuestionId) {
        this.curQuestionId = curQuestionId;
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

    public List<ExerciseVO> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<ExerciseVO> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getClassTaskId() {
        return classTaskId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }


    public String getMyTaskId() {
        return myTaskId;
    }

    public void setMyTaskId(String myTaskId) {
        this.myTaskId = myTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getIsMoreTask() {
        return isMoreTask;
    }

    public void setIsMoreTask(int isMoreTask) {
        this.isMoreTask = isMoreTask;
    }

    public int getIsClue() {
        return isClue;
    }

    public void setIsClue(int isClue) {
        this.isClue = isClue;
    }

    public int getFinishState() {
        return finishState;
    }

    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    /**
     * 获取当前题目位置 如果未答  获取当前答题位置+1 到单元末尾 从头开始
     */
    public int getCurQuestionPosition() {
        // -1 means not found, so an unknown id ends in the same result as a missing one.
        int pos = -1;
        if (!TextUtils.isEmpty(getCurQuestionId())) {
            // The loop stops at the first question whose id equals curQuestionId, so with
            // duplicate ids the earliest one counts.
            for (int i = 0; i < getList().size(); i++) {
                if (curQuestionId.equals(getList().get(i).getQuestionId())) {
                    pos = i;
                    break;
                }
            }
        }
        // Returns the index after the match, wrapping to 0 past the end. With five questions, a
        // match at index 2 gives 3, a match at index 4 gives 0, and no match gives -1 + 1 = 0.
        // list must be non-null; with an empty list, -1 < -1 is false and 0 is returned.
        return pos < getList().size() - 1 ? pos + 1 : 0;
    }
}
