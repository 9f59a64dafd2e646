/*
 * Holds the activity that attach sets and forwards every screen request to it, so the logic never
 * depends on the concrete activity type. Its lifecycle hooks are empty defaults that subclasses
 * override. Preferences go through the application context, and navigation goes through
 * IntentUtils with the attached activity.
 */
package com.ralbefen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;

/**
 * The logic behind a BaseActivity screen, bound to its layout as the viewModel variable. Its
 * start, finish and toast requests are carried out by that activity.
 */
public class ViewControl {

    private BaseActivity<?, ?> activity;

    /**
     * Package-private, so only BaseActivity in this package sets it; the forwarding methods need
     * it set first.
     */
    void attach(BaseActivity<?, ?> activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public Context getApplication() {
        return activity.getApplication();
    }

    /** Reads a preference from the app's one store, "" when unset. */
    public String getPresString(String key) {
        return PreferenceUtils.getPrefString(getApplication(), key, "");
    }

    public void setPresString(String key, String value) {
        PreferenceUtils.setPrefString(getApplication(), key, value);
    }

    public void showMsg(String msg) {
        activity.showMsg(msg);
    }

    public void startActivity(Class<?> clz) {
        IntentUtils.startActivity(activity, clz);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        IntentUtils.startActivity(activity, clz, bundle);
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Takes the clicked View so a layout can bind this as a click handler; the view itself is not
     * used.
     */
    public void goBack(View view) {
        activity.onBackPressed();
    }
}
