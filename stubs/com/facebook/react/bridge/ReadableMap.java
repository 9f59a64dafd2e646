// Stand-in for React Native's ReadableMap: the members the app and its tests read.
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String name);
}
