/*
 * Holds a task's text, a minimum time, audio, image and video attachment lists, and comments,
 * exposed through getters and setters only. Unlike the other beans here it does not implement
 * Serializable.
 */
package com.ralbefen.net.bean;

import com.ralbefen.net.req.WrittenHomeWorkReqBean;

import java.util.List;

public class ShowTaskBean {

    private String id;
    private String content;
    private int minTime;

    /**
     * All three media lists use WrittenHomeWorkReqBean.ReqListBean as their element type, so their
     * entries have the same shape as in that request bean.
     */
    private List<WrittenHomeWorkReqBean.ReqListBean> audioList;
    private List<WrittenHomeWorkReqBean.ReqListBean> imageList;
    private List<WrittenHomeWorkReqBean.ReqListBean> videoList;

    /**
     * Same element type as the commentList in OnLineHomeWorkResultBean.
     */
    private List<HomeworkCommentBean>commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public List<WrittenHomeWorkReqBean.ReqListBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<WrittenHomeWorkReqBean.ReqListBean> audioList) {
        this.audioList = audioList;
    }

    public List<WrittenHomeWorkReqBean.ReqListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<WrittenHomeWorkReqBean.ReqListBean> imageList) {
        this.imageList = imageList;
    }

    public List<WrittenHomeWorkReqBean.ReqListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<WrittenHomeWorkReqBean.ReqListBean> videoList) {
        this.videoList = videoList;
    }

    public List<HomeworkCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<HomeworkCommentBean> commentList) {
        this.commentList = commentList;
    }
}
