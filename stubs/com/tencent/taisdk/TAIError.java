/*
 * Stand-in for Tencent TAI's error (see TAIOralEvaluation): code 0 is success.
 */
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
