/*
 * Stand-in for Tencent TAI's evaluation listener (see TAIOralEvaluation).
 */
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);
}
