/*
 * Stand-in for iFlytek MSC's InitListener (see SpeechEvaluator): told the engine's start code, 0 on success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
