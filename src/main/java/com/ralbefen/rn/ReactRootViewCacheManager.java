/*
 * Keeps one ReactRootView per component name in a static map, so a React screen can be built once
 * and reused. init creates the view and starts it against the application's shared
 * ReactInstanceManager. getReactRootView returns the cached view after detaching it from any
 * previous parent, and returns null for names never passed to init.
 */
package com.ralbefen.rn;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.ReactRootView;
import com.ralbefen.application.MainApplication;

import java.util.HashMap;

public class ReactRootViewCacheManager {
    /**
     * Static and not cleared anywhere here, so cached views, and the activity context each was
     * built with, live as long as the process.
     */
    private static HashMap<String, ReactRootView> rootViewHashMap = new HashMap<>();

    public static void init(Activity activity, String componentName) {
        // A repeated init for the same name does nothing, so the view stays bound to the activity
        // used the first time.
        if (rootViewHashMap.containsKey(componentName)) {
            return;
        }
        ReactRootView rootView = new ReactRootView(activity);
        rootView.startReactApplication(((MainApplication) activity.getApplication()).
                getReactNativeHost().getReactInstanceManager(), componentName, null);
        rootViewHashMap.put(componentName, rootView);
    }

    public static ReactRootView getReactRootView(String componentName) {
        ReactRootView rootView = rootViewHashMap.get(componentName);
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
        }
        return rootView;
    }
}
