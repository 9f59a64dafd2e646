// Stand-in for React Native's ViewManager: makes the native views JavaScript names.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
