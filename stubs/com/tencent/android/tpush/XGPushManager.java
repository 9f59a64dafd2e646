// Stand-in for Tencent XG push's XGPushManager (not served; the push cloud can't be had). With no
// push service to reach, binding an account reports a failure to its callback; unbinding and
// unregistering have nothing to undo, and no XG service shows notifications with the builders.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    /** The XG error code for a call the push service did not answer. */
    public static final int ERROR_NO_SERVICE = 10004;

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
    }

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
    }
}
