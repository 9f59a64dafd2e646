/*
 * Stand-in for iFlytek MSC's EvaluatorResult (see SpeechEvaluator): the ISE result as XML text.
 */
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
