/*
 * Stand-in for Tencent TAI's error (see TAIOralEvaluation): code 0 is success.
 */
package com.tencent.taisdk;

public class TAIError {
    /**
     * Only the code is kept; Tencent's TAIError also has desc and requestId.
     */
    public int code;

    public TAIError(int code) {
        this.code = code;
    }
}
