/*
 * Stand-in for iFlytek MSC's SpeechError (see SpeechEvaluator): an error's description.
 */
package com.iflytek.cloud;

/**
 * Carries only a message here; iFlytek's SpeechError also holds an error code, read with
 * getErrorCode.
 */
public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
