/*
 * Records click events and page visit times for an analytics log through one process-wide
 * instance. hookClick drops a repeat click on the same view within 500 ms, asks ViewUtils for an
 * event id and passes any non-empty id to CcLog. activityStart and activityStartRN stamp a start
 * time, keyed by Activity instance or by page id string. The matching stop call reads that stamp,
 * stores the start and end with CcLog and removes it. currentPageId is shared by the native and RN
 * paths, and a start for the same id as the previous start makes Utils generate a new track id.
 */
package com.zalsalix.cclog.hook;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.hook.view.ViewUtils;
import com.zalsalix.cclog.util.LogUtils;
import com.zalsalix.cclog.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hook类
 */
public class Hook {

    /**
     * A second click on the same view less than this many milliseconds after its last recorded
     * click is dropped.
     */
    private static final int FAST_CLICK_TIME = 500;
    private static final Hook instance = new Hook();

    // 存储了快速点击的时间
    private Map<View, Long> fastClickMap = new HashMap<>();

    /**
     * 存储当前页面的开始时间
     * 页面停止的时候计算时间差并保存，并且移除
     */
    private Map<Activity, Long> pageTime = new HashMap<>();
    private Map<String, Long> rnPageTime = new HashMap<>();
    private String currentPageId = "";

    private Hook() {
    }

    public static Hook getInstance() {
        return instance;
    }

    /**
     * 点击事件，例如 Alert, PopupWindow, Menu, Button 等等
     *
     * @param view
     */
    public void hookClick(final View view) {
        // The map only ever holds one view, because a click on a different view clears it first,
        // so alternating between two views is never treated as a fast click.
        Long last = fastClickMap.get(view);
        if (last != null) {
            // A dropped click does not refresh the stamp: with clicks at 0, 400 and 800 ms, 400 is
            // dropped (400 < 500) and 800 is kept (800 - 0 >= 500).
            if (System.currentTimeMillis() - last < FAST_CLICK_TIME) {
                LogUtils.getInstance().d("重复点击了........");
                return;
            } else {
                fastClickMap.put(view, System.currentTimeMillis());
            }
        } else {
            fastClickMap.clear();
            fastClickMap.put(view, System.currentTimeMillis());
        }

        // A null or empty id means nothing is stored for this view; TextUtils.isEmpty treats both
        // the same.
        String eventId = ViewUtils.INSTANCE.agentClick(view);

        if (!TextUtils.isEmpty(eventId)) {
            storeEvent(eventId);
        }
    }

    @WorkerThread
    private void storeEvent(String eventId) {
        LogUtils.getInstance().d("存储事件 eventId = " + eventId);
        CcLog.INSTANCE.stroeEvent(eventId);
    }

    /**
     * Fragment 隐藏时调用
     *
     * @param fragment      fragment
     * @param currentHidden 当前是否隐藏
     */
    public void fragmentIsHide(Fragment fragment, boolean currentHidden) {
    }

    public void activityStart(Activity activity) {
        String eventId = activity.getClass().getName();
        LogUtils.getInstance().d("activityStart ===> currentPageId = " + currentPageId
                + " , activity  = " + eventId);
        // This compares against the id from the previous start, native or RN, so the check must
        // run before currentPageId is overwritten below.
        if (currentPageId.equals(eventId)) {
            LogUtils.getInstance().d("重新生成TrackId了");
            Utils.INSTANCE.generateTrackId(activity);
        }
        currentPageId = eventId;
        // Keyed by instance, so two live instances of the same class keep separate start times.
        pageTime.put(activity, System.currentTimeMillis());
    }

    public void activityStartRN(Context context, String pageId) {
        LogUtils.getInstance().d("RN activityStart ===> currentPageId = " + currentPageId
                + " , activity  = " + pageId);
        if (currentPageId.equals(pageId)) {
            LogUtils.getInstance().d("重新生成TrackId了");
            Utils.INSTANCE.generateTrackId(context);
        }
        currentPageId = pageId;
        rnPageTime.put(pageId, System.currentTimeMillis());
    }

    public void activityStop(Activity activity) {
        // A stop with no recorded start, such as a second stop, stores nothing; removing the stamp
        // after saving gives each start at most one page record.
        Long startTime = pageTime.get(activity);
        if (startTime != null) {
            long endTime = System.currentTimeMillis();
            savePageEvent(activity.getClass().getName(), startTime, endTime);
            pageTime.remove(activity);
        }
        LogUtils.getInstance().d("activityStop ===> 当前 onReume = " + currentPageId
                + " , 即将 onStop  = " + activity.getClass().getName());
    }

    public void activityStopRN(String pageId) {
        // RN pages are keyed by id string, so a second start for the same id overwrites the first
        // start time.
        Long startTime = rnPageTime.get(pageId);
        if (startTime != null) {
            long endTime = System.currentTimeMillis();
            savePageEvent(pageId, startTime, endTime);
            rnPageTime.remove(pageId);
        }
        LogUtils.getInstance().d("RN activityStop ===> 当前 onReume = " + currentPageId
                + " , 即将 onStop  = " + pageId);
    }

    private void savePageEvent(String pageId, long startTime, long endTime) {
        CcLog.INSTANCE.storePageOnline(pageId, startTime, endTime);
    }
}
