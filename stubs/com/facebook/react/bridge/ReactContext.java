// Stand-in for React Native's ReactContext (the runtime needs a JavaScript engine that can't run
// here). It holds the native modules and the current activity, runs the UI queue on the main
// thread, and its device event emitter records each emitted event, in order, where
// getEmittedEvents reads them back instead of a JavaScript listener.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final List<Map.Entry<String, Object>> mEmittedEvents = new ArrayList<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter mDeviceEventEmitter =
            new DeviceEventManagerModule.RCTDeviceEventEmitter() {
                @Override
                public void emit(String eventName, Object data) {
                    mEmittedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, data));
                }
            };
    private List<NativeModule> mNativeModules = new ArrayList<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithModules(List<NativeModule> nativeModules) {
        mNativeModules = nativeModules;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // In this stub, only RCTDeviceEventEmitter resolves; React Native gives a proxy for any
        // registered JavaScriptModule interface.
        if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JavaScript module " + jsInterface.getName());
        }
        return jsInterface.cast(mDeviceEventEmitter);
    }

    /** The events sent through RCTDeviceEventEmitter, oldest first: name and data. */
    public List<Map.Entry<String, Object>> getEmittedEvents() {
        return mEmittedEvents;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public void runOnUiQueueThread(Runnable runnable) {
        // On the main thread this stub runs the runnable at once, before the call returns; React
        // Native's UI queue always posts it to the main looper, so it runs after the current
        // message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
