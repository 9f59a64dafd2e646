// Stand-in for react-native-gesture-handler's root view (not served; it needs React Native's
// runtime): a ReactRootView, with no gestures to route since no JavaScript renders.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
