/*
 * Mutable message: the sender sets show and, optionally, msg before posting it; both start as
 * false and null, so an event left unset means hide.
 */
package com.ralbefen.event;

/**
 * EventBus message to the home screen: show (with an optional message) or hide the loading dialog.
 */
public class LoadingDialogEvent {
    private boolean show;
    private String msg;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
