// Stand-in for React Native's DefaultHardwareBackBtnHandler: back when JavaScript does not take it.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
