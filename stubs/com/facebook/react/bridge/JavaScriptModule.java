// Stand-in for React Native's JavaScriptModule: the marker of interfaces that call into JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
