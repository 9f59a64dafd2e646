/*
 * Tinker application-like base that installs MultiDex and Tinker once the base context is
 * attached. In onCreate it stores itself in a static field that getInstances returns. Subclasses
 * implement needLogin to react to a code and a message.
 */
package com.zalsalix.cclib.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class BaseApplication extends DefaultApplicationLike {
    /**
     * Null until onCreate has run, so getInstances returns null before then.
     */
    private static BaseApplication application;

    public abstract void needLogin(String code, String message);

    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.application = this;
    }

    public static BaseApplication getInstances() {
        return application;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before Tinker so classes outside the primary dex can load during
        // Tinker setup.
        MultiDex.install(base);
        Beta.installTinker(this);
    }
}
