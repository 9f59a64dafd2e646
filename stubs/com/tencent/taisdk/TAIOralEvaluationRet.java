/*
 * Stand-in for Tencent TAI's evaluation result (see TAIOralEvaluation): accuracy 0..100 and
 * completion 0..1.
 */
package com.tencent.taisdk;

/**
 * Tencent's result also holds fluency, per-word results and more.
 */
public class TAIOralEvaluationRet {
    public String sessionId;
    public double pronAccuracy;
    public double pronCompletion;
}
