/*
 * Passes App's class name to SimpleApplication, keeps a static handle to itself and gives React
 * Native a host whose only package is ReactPackageManager.
 */
package com.ralbefen.application;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ralbefen.rn.ReactPackageManager;
import com.zalsalix.cclib.application.SimpleApplication;

import java.util.Arrays;
import java.util.List;

/**
 * The Application the manifest names; Tinker hands the start-up to {@link App}.
 */
public class MainApplication extends SimpleApplication implements ReactApplication {
    private static MainApplication instance;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new ReactPackageManager());
        }
    };

    public MainApplication() {
        // The class is named by a string, so renaming or moving App must update this text as well.
        super("com.ralbefen.application.App");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set first in attachBaseContext, so getInstance returns this from the earliest callback
        // on; before that it returns null.
        instance = this;
        super.attachBaseContext(base);
    }

    public static Application getInstance() {
        return instance;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
