// Stand-in for Mob's MobSDK (ShareSDK's core, not served; a sharing service that can't be had):
// init keeps the application context, which is all the app's code hands it.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context == null ? null : context.getApplicationContext();
    }
}
