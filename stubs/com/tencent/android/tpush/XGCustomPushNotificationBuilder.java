// Stand-in for Tencent XG push's custom notification builder (not served): the layout, views, icon
// and sound of the notifications a push brings.
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {
    private Uri sound;
    private int layoutId;
    private int layoutTextId;
    private int layoutTitleId;
    private int layoutIconId;
    private int layoutIconDrawableId;
    private Integer icon;
    private int layoutTimeId;

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTextId(int layoutTextId) {
        this.layoutTextId = layoutTextId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTitleId(int layoutTitleId) {
        this.layoutTitleId = layoutTitleId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconId(int layoutIconId) {
        this.layoutIconId = layoutIconId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int layoutIconDrawableId) {
        this.layoutIconDrawableId = layoutIconDrawableId;
        return this;
    }

    public XGCustomPushNotificationBuilder setIcon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTimeId(int layoutTimeId) {
        this.layoutTimeId = layoutTimeId;
        return this;
    }
}
