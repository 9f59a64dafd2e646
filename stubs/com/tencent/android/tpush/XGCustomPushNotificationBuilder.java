// Stand-in for Tencent XG push's custom notification builder (not served): the layout, views, icon
// and sound of the notifications a push brings. No XG service shows notifications here, so none of
// it is kept.
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {
    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutId(int layoutId) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTextId(int layoutTextId) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTitleId(int layoutTitleId) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconId(int layoutIconId) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int layoutIconDrawableId) {
        return this;
    }

    public XGCustomPushNotificationBuilder setIcon(Integer icon) {
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTimeId(int layoutTimeId) {
        return this;
    }
}
