// Stand-in for Tencent XG push's XGPushManager (not served; the push cloud can't be had). With no
// push service to reach, binding an account reports a failure to its callback; unbinding and
// unregistering have nothing to undo. The notification builders are kept for the notifications
// that a push would bring.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.SparseArray;

public class XGPushManager {
    /** The XG error code for a call the push service did not answer. */
    public static final int ERROR_NO_SERVICE = 10004;

    private static final SparseArray<XGCustomPushNotificationBuilder> builders = new SparseArray<>();
    private static XGCustomPushNotificationBuilder defaultBuilder;

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(account, ERROR_NO_SERVICE, "No XG push service to bind the account to");
        }
    }

    public static void delAccount(Context context, String account) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setPushNotificationBuilder(Context context, int builderId, XGCustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
