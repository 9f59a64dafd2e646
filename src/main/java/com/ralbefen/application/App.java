/*
 * Runs the app's start-up. It creates the picture folder and publishes its path in DIR_IMG for
 * other code, then initialises SDK and CcLog with fixed arguments. When the session is lost, it
 * posts a MessageEvent on EventBus in place of any direct screen change.
 */
package com.ralbefen.application;

import android.app.Application;
import android.content.Intent;

import com.ralbefen.BuildConfig;
import com.ralbefen.bean.MessageEvent;
import com.zalsalix.cclib.application.BaseApplication;
import com.zalsalix.cclib.sdk.SDK;
import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.datalog.SendModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The start-up that Tinker runs for {@link MainApplication}.
 */
public class App extends BaseApplication {
    /**
     * Where the app keeps its pictures and recordings, without a trailing separator.
     */
    public static String DIR_IMG;

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        File dir = new File(app.getExternalFilesDir(null), "img");
        // mkdirs leaves an existing folder as it is, so this runs safely on every start.
        dir.mkdirs();
        // Stored as an absolute path, so callers join file names to it with their own separator.
        DIR_IMG = dir.getAbsolutePath();
        SDK.INSTANCE.init(app, "29", "release");
        CcLog.INSTANCE.init(BuildConfig.class, app, true, SendModel.Online);
    }

    /**
     * The session is gone: the home screen's forced log-out (MessageEvent 3) takes over.
     */
    @Override
    public void needLogin(String code, String message) {
        MessageEvent event = new MessageEvent();
        event.setCode(3);
        event.setMsg(message);
        // Posted to the default bus, so only subscribers registered there react; with none
        // registered, the event goes nowhere.
        EventBus.getDefault().post(event);
    }
}
