/*
 * Unchecked, so callers need no throws clause; msg is also passed to super, so getMessage() and
 * getMsg() return the same text, with the server code kept apart.
 */
package com.ralbefen.net;

/**
 * A reply whose code is not "0000": the server's code and its description.
 */
public class NetException extends RuntimeException {
    private final String code;
    private final String msg;

    public NetException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
