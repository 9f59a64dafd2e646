// Stand-in for React Native's NativeModule (the runtime can't run here): a module JavaScript finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
