/*
 * Models one exercise question as served, plus the learner's local answer state, and is
 * serializable like its siblings. Choice-style questions are answered through setSelectAnswer,
 * which marks one entry of answerList. Fill-in questions are answered through setBlanksAnswer,
 * which builds the answer from wordsList by index. Both methods write isComplete and answer, which
 * callers read back.
 */
package com.ralbefen.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ExerciseVO implements Serializable{

//有结果数据
    private String questionId;
    private long        errorTimes;//错误次数，有结果数据才有

    //填空
    private List<String> wordsList;
    /**
     * Holds indexes into wordsList in the order the blanks were filled, as stored by
     * setBlanksAnswer.
     */
    private List<Integer>blanksList;
    private String myAnswer;//我的所有答案，有结果数据才有

    //公共
    private String questionContent;//问题内容
    private String questionParse;//问题解析，有结果数据才有
    private String audioUrl;//问题语音
    private String videoKey;//视频id
    private String type;
    private String imgUrl;//可以为空
    private int kind;// 题目类型; 1:选择题; 2:判断题; 3:主观题;5:填空题
    private String answerDescribe;// 填空答案说明
            private String questionKeyWord;//关键字

    private List<AnswerVo> answerList;//选择选项

    //以下字段为本地设置
    private boolean isComplete = false;//是否完成 判断  选择，填空用到

    /**
     * Starts as an empty string rather than null; both answer-setting methods below overwrite it
     * on every call.
     */
    private String answer = "";//- 答案(包括:选择题选中的选项id,判断题选中的对或是错的选项id,  主观题选中的选项id,  填空是空填完的由空选项随机组成的答案,录音题暂无这个字段)

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionKeyWord() {
        return questionKeyWord;
    }

    public void setQuestionKeyWord(String questionKeyWord) {
        this.questionKeyWord = questionKeyWord;
    }

    public String getQuestionParse() {
        return questionParse;
    }

    public void setQuestionParse(String questionParse) {
        this.questionParse = questionParse;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswerDescribe() {
        return answerDescribe;
    }

    public void setAnswerDescribe(String answerDescribe) {
        this.answerDescribe = answerDescribe;
    }

    public List<AnswerVo> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerVo> answerList) {
        this.answerList = answerList;
    }

    public long getErrorTimes() {
        return errorTimes;
    }

    public void setErrorTimes(long errorTimes) {
        this.errorTimes = errorTimes;
    }

    public List<String> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<String> wordsList) {
        this.wordsList = wordsList;
    }

    public List<Integer> getBlanksList() {
        return blanksList;
    }

    public void setBlanksList(List<Integer> blanksList) {
        this.blanksList = blanksList;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
    /**
     * Stores the blank order and the completion flag in one call, then derives answer from them.
     */
    public void setBlanksAnswer(List<Integer> blanksList,boolean isComplete){
        setBlanksList(blanksList);
        setComplete(isComplete);
        // Only a complete fill joins words; an incomplete one clears answer, so no partial string
        // remains.
        if (isComplete){
            String answer="";
            for (Integer integer:blanksList
                 ) {
                // Words are joined with no separator. With wordsList ["I", "am", "here"] and
                // blanksList [2, 0], the answer is "hereI". wordsList must be set, and every index
                // must lie within it.
                answer+=getWordsList().get(integer);
            }
            setAnswer(answer);
        }else {
            setAnswer("");
        }

    }
    public void setSelectAnswer(int pos) {

            // answer is cleared first. An out-of-range pos, whether negative or not less than the
            // list size, therefore leaves answer empty, while the selection flags and isComplete
            // stay as they were.
            setAnswer("");
            if (pos>=0&&pos<getAnswerList().size()){
                // Every option is cleared before one is marked, so at most one option stays
                // selected after a valid call.
                for (int j = 0; j < getAnswerList().size(); j++) {
                    getAnswerList().get(j).setSelect(false);
                }
                getAnswerList().get(pos).setSelect(true);
                setComplete(true);
                // An option with an image URL is recorded by that URL; otherwise its text content
                // is used.
                if (!TextUtils.isEmpty(getAnswerList().get(pos).getImgUrl())){
                    setAnswer(getAnswerList().get(pos).getImgUrl());
                }else {
                    setAnswer(getAnswerList().get(pos).getAnswerContent());
                }

            }
    }
}
