/*
 * Serializable holder for a set of switches for one user and week, with no logic beyond getters
 * and setters. Word and statement content each have a study switch and an exercise switch, each of
 * those four has a matching Next field, and teacher and adjust switches sit alongside them.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

public class LockBean implements Serializable {

    /**
     * userId :
     * weekId :
     * wordStudySwitch :
     * wordExercSwitch :
     * statementStudySwitch :
     * statementExercSwitch :
     * wordStudySwitchNext :
     * wordExercSwitchNext :
     * statementStudySwitchNext :
     * statementExercSwitchNext :
     * teacherTaskSwitch :  --老师是否开启
     * adjustSwitch : 是否调整过
     */

    private String userId;
    /**
     * userId and weekId are stored next to the switches; no method here uses them for any lookup
     * or check.
     */
    private String weekId;
    /**
     * Every switch is a String rather than a boolean, so values go in and come out exactly as
     * given. Reading a switch as on or off is left to the code that calls the getters.
     */
    private String wordStudySwitch;
    private String wordExercSwitch;
    private String statementStudySwitch;
    private String statementExercSwitch;
    /**
     * The four Next fields mirror the four fields above one for one; this class never copies
     * values between the two groups.
     */
    private String wordStudySwitchNext;
    private String wordExercSwitchNext;
    private String statementStudySwitchNext;
    private String statementExercSwitchNext;
    /**
     * teacherTaskSwitch and adjustSwitch stand apart from the word and statement pairs and have no
     * Next counterpart.
     */
    private String teacherTaskSwitch;
    private String adjustSwitch;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeekId() {
        return weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }

    public String getWordStudySwitch() {
        return wordStudySwitch;
    }

    public void setWordStudySwitch(String wordStudySwitch) {
        this.wordStudySwitch = wordStudySwitch;
    }

    public String getWordExercSwitch() {
        return wordExercSwitch;
    }

    public void setWordExercSwitch(String wordExercSwitch) {
        this.wordExercSwitch = wordExercSwitch;
    }

    public String getStatementStudySwitch() {
        return statementStudySwitch;
    }

    public void setStatementStudySwitch(String statementStudySwitch) {
        this.statementStudySwitch = statementStudySwitch;
    }

    public String getStatementExercSwitch() {
        return statementExercSwitch;
    }

    public void setStatementExercSwitch(String statementExercSwitch) {
        this.statementExercSwitch = statementExercSwitch;
    }

    public String getWordStudySwitchNext() {
        return wordStudySwitchNext;
    }

    public void setWordStudySwitchNext(String wordStudySwitchNext) {
        this.wordStudySwitchNext = wordStudySwitchNext;
    }

    public String getWordExercSwitchNext() {
        return wordExercSwitchNext;
    }

    public void setWordExercSwitchNext(String wordExercSwitchNext) {
        this.wordExercSwitchNext = wordExercSwitchNext;
    }

    public String getStatementStudySwitchNext() {
        return statementStudySwitchNext;
    }

    public void setStatementStudySwitchNext(String statementStudySwitchNext) {
        this.statementStudySwitchNext = statementStudySwitchNext;
    }

    public String getStatementExercSwitchNext() {
        return statementExercSwitchNext;
    }

    public void setStatementExercSwitchNext(String statementExercSwitchNext) {
        this.statementExercSwitchNext = statementExercSwitchNext;
    }

    public String getTeacherTaskSwitch() {
        return teacherTaskSwitch;
    }

    public void setTeacherTaskSwitch(String teacherTaskSwitch) {
        this.teacherTaskSwitch = teacherTaskSwitch;
    }

    public String getAdjustSwitch() {
        return adjustSwitch;
    }

    public void setAdjustSwitch(String adjustSwitch) {
        this.adjustSwitch = adjustSwitch;
    }
}
