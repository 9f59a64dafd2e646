/*
 * Carries an int code and a text through EventBus. It is built either empty and then set, or in
 * one step with both values. An unset code reads 0 and an unset text reads null.
 */
package com.ralbefen.bean;

/**
 * EventBus message to the home screen: 1 load the user, 2 toast, 3 forced log-out, 4 finish.
 */
public class MessageEvent {
    private int code;
    private String msg;

    public MessageEvent() {
    }

    public MessageEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
