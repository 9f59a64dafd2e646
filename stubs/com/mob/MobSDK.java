// Stand-in for Mob's MobSDK (ShareSDK's core, not served; a sharing service that can't be had):
// init has nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
