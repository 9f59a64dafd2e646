/*
 * Stand-in for Tencent TAI's recorded audio piece (see TAIOralEvaluation).
 */
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public byte[] audio;
}
