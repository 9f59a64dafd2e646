/*
 * The owning activity forwards each lifecycle, result, key, intent and permission callback here;
 * every call into React is skipped while the host has no instance yet. The activity must implement
 * DefaultHardwareBackBtnHandler and call onCreate before the others, since onCreate loads the view
 * through loadApp.
 */
package com.ralbefen.rn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

/**
 * Runs the React Native side of a {@link BaseReactActivity}: shows the root view of the main
 * component (the one SplashActivity started early, if any) and hands the activity's lifecycle,
 * back presses, results and permission answers to the application's ReactInstanceManager.
 */
public class BaseReactActivityDelegate {
    private final Activity mActivity;
    private final String mMainComponentName;
    /**
     * Set by loadApp and cleared by onDestroy; loadApp throws while it is set.
     */
    private ReactRootView mReactRootView;
    /**
     * Listener of the latest permission request; a new request replaces an unanswered one.
     */
    private PermissionListener mPermissionListener;

    public BaseReactActivityDelegate(Activity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(mActivity);
    }

    protected ReactNativeHost getReactNativeHost() {
        // Throws ClassCastException unless the application implements ReactApplication.
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // With a null name nothing loads, and the activity shows no React view until loadApp runs.
        if (mMainComponentName != null) {
            loadApp(mMainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        if (mReactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        // A cached view keeps its running JS app, so it is shown as is; only on a miss is a new
        // view built and started with no initial props.
        mReactRootView = ReactRootViewCacheManager.getReactRootView(appKey);
        if (mReactRootView == null) {
            mReactRootView = createRootView();
            mReactRootView.startReactApplication(getReactInstanceManager(), appKey, null);
        }
        mActivity.setContentView(mReactRootView);
    }

    protected void onPause() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostPause(mActivity);
        }
    }

    protected void onResume() {
        if (getReactNativeHost().hasInstance()) {
            // The cast fails unless the activity implements DefaultHardwareBackBtnHandler; React
            // calls it when JS leaves a back press unhandled.
            getReactInstanceManager().onHostResume(mActivity, (DefaultHardwareBackBtnHandler) mActivity);
        }
    }

    protected void onDestroy() {
        // Dropped before the host is told, so loadApp may run again later; the cache manager's
        // copy is not touched here.
        mReactRootView = null;
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostDestroy(mActivity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    /**
     * The key callbacks leave every key to the activity: without a developer menu there is none
     * for React Native to take.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onBackPressed() {
        // True whenever an instance exists, since React then takes the press and returns it
        // through the handler if JS ignores it; false lets the activity go back itself.
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    public boolean onNewIntent(Intent intent) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onNewIntent(intent);
            return true;
        }
        return false;
    }

    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionListener != null
                && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            // The listener is kept until it reports the result as handled, so unrelated results
            // don't clear it.
            mPermissionListener = null;
        }
    }
}
