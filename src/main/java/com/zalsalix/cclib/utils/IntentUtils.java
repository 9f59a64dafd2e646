/*
 * Builds an explicit Intent, copies the extras of any bundle given, and starts the Intent from the
 * context.
 */
package com.zalsalix.cclib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen by its class, with optional extras.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> clz) {
        startActivity(context, clz, null);
    }

    public static void startActivity(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task, and starting an activity from it without
        // FLAG_ACTIVITY_NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
