package com.ralbefen.application;

import android.app.Application;
import android.content.Context;

import com.zalsalix.cclib.application.SimpleApplication;

/**
 * The Application the manifest names; Tinker hands the start-up to {@link App}.
 */
public class MainApplication extends SimpleApplication {
    private static MainApplication instance;

    public MainApplication() {
        super("com.ralbefen.application.App");
    }

    @Override
    protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    public static Application getInstance() {
        return instance;
    }
}
