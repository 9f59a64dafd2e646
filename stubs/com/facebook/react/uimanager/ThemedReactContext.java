// Stand-in for React Native's ThemedReactContext: the context native views are made in.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // This stub ignores the application context, so this context shares neither its modules
        // nor its events; React Native binds it to the same instance.
        super(base);
    }
}
