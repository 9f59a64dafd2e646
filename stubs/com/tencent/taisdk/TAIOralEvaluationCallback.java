/*
 * Stand-in for Tencent TAI's start/stop callback (see TAIOralEvaluation).
 */
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
