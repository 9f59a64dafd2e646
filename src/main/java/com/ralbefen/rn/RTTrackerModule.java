/*
 * Lets JavaScript report analytics. Each method parses a JSON string with Gson into an EventBean,
 * then forwards either an event id and value to CcLog or a page name to Hook as a React Native
 * page start or end. Any exception from parsing or forwarding is caught inside the method, so it
 * never reaches the bridge as an error.
 */
package com.ralbefen.rn;

import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.hook.Hook;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.ralbefen.bean.EventBean;

public class RTTrackerModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext context;

    public RTTrackerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @ReactMethod
    public void TrackEvent(String json) {
        try {
            Gson gson = new Gson();
            EventBean bean = gson.fromJson(json, EventBean.class);
            // Only the event id and value are used here; the page name field is ignored.
            CcLog.INSTANCE.stroeEvent(bean.getEventId(), bean.getEventValue());
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @ReactMethod
    public void TrackPageStart(String json) {
        try {
            Gson gson = new Gson();
            EventBean bean = gson.fromJson(json, EventBean.class);
            // Pairs with TrackPageEnd: the start call passes the current activity as well as the
            // page name, while the end call passes only the page name.
            Hook.getInstance().activityStartRN(getCurrentActivity(), bean.getPageName());
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @ReactMethod
    public void TrackPageEnd(String json) {
        try {
            Gson gson = new Gson();
            EventBean bean = gson.fromJson(json, EventBean.class);
            Hook.getInstance().activityStopRN(bean.getPageName());
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string.
        return "RTTrackerModule";
    }
}
