/*
 * React Native bridge module: each @ReactMethod forwards its arguments unchanged to MobclickAgent,
 * so JavaScript can record page starts, page ends and events with or without a label.
 */
package com.ralbefen.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.umeng.analytics.MobclickAgent;

/**
 * Hands JavaScript's page and event statistics to Umeng.
 */
public class AnalyticsModule extends ReactContextBaseJavaModule {

    public AnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this name, not the class
        // name; renaming it breaks every JS caller.
        return "UMAnalyticsModule";
    }

    @ReactMethod
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @ReactMethod
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @ReactMethod
    public void onEvent(String eventId) {
        MobclickAgent.onEvent(getReactApplicationContext(), eventId);
    }

    @ReactMethod
    public void onEventWithLabel(String eventId, String label) {
        MobclickAgent.onEvent(getReactApplicationContext(), eventId, label);
    }
}
