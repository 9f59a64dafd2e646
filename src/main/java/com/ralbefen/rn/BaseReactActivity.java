/*
 * Hosts a React Native screen in a plain Activity by forwarding lifecycle, key, back-button,
 * new-intent and permission callbacks to one BaseReactActivityDelegate built in the constructor.
 * Around those forwards, it registers the activity with AppManager on create and removes it on
 * destroy. It also reports page start and end plus session resume and pause to MobclickAgent under
 * the name from getName, and notifies Hook on every resume. Subclasses supply the JavaScript
 * component name and the page name by overriding the two name methods.
 */
package com.ralbefen.rn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclog.hook.Hook;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import javax.annotation.Nullable;

public class BaseReactActivity extends Activity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Final and set once in the constructor, so every callback below talks to the same delegate
     * for the activity's whole life.
     */
    private final BaseReactActivityDelegate mDelegate;

    /**
     * The overridable factory runs while the object is still being constructed. An override of
     * createReactActivityDelegate or getMainComponentName therefore runs before subclass field
     * initializers and must not read subclass fields.
     */
    protected BaseReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    /**
     * Used to allow customization of the {@link BaseReactActivityDelegate}.
     */
    protected BaseReactActivityDelegate createReactActivityDelegate() {
        return new BaseReactActivityDelegate(this, getMainComponentName());
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Nullable
    protected String getMainComponentName() {
        // Null by default; a subclass that renders a component returns its registered name here,
        // and the delegate receives it at construction.
        return null;
    }

    protected String getName() {
        // Page name passed to MobclickAgent page start and end; subclasses that don't override
        // report the empty default.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so AppManager tracks the activity from the start;
        // onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
        // 1000 * 40 gives 40 000 ms, the session continuation interval handed to MobclickAgent.
        MobclickAgent.setSessionContinueMillis(1000 * 40);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
        MobclickAgent.onPageEnd(getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Hook is told before super.onResume, so it sees every resume, including the first one
        // after onCreate.
        Hook.getInstance().activityStart(this);
        super.onResume();
        mDelegate.onResume();
        MobclickAgent.onPageStart(getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
        mDelegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate gets the key first; only when it returns false does the platform default
        // handle it. onKeyUp and onKeyLongPress follow the same pattern.
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the delegate reports that it did not consume back, the platform default behaviour
        // runs.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called back when JavaScript leaves back unhandled; it goes straight to super because
        // calling onBackPressed would route through the delegate again.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(
            final String[] permissions,
            final int requestCode,
            final PermissionListener listener) {
        // Both permission requests and their results are routed to the delegate rather than
        // handled here.
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Final passthroughs, so subclasses reach the host, the instance manager and app loading only
     * through the shared delegate.
     */
    protected final ReactNativeHost getReactNativeHost() {
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    protected final void loadApp(String appKey) {
        mDelegate.loadApp(appKey);
    }
}
