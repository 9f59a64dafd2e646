/*
 * Stand-in for Tencent TAI's recorded audio piece (see TAIOralEvaluation).
 */
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    /**
     * Tencent's piece also carries a seqId that numbers it.
     */
    public byte[] audio;
    /** Whether this is the recording's last piece. */
    public boolean bEnd;
}
