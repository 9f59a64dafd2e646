/*
 * Checks push handling under Robolectric. A broadcast with the push-message action must post
 * nothing until a user id is saved. After that it posts one notification on the app's channel, and
 * that notification's content intent opens SplashActivity. The other test checks that the "simple"
 * channel NotificationHelper creates does not end up at IMPORTANCE_NONE. Broadcasts are delivered
 * on the main looper, so every send is followed by idling it before notifications are read.
 */
package com.ralbefen.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralbefen.R;
import com.ralbefen.ui.login.SplashActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void aTextMessageShowsTheNotificationOnlyWhenLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE));
        shadowOf(Looper.getMainLooper()).idle();
        // With no key_new_student_userid saved, the receiver posts nothing.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Any non-empty user id is enough for the same broadcast to produce exactly one
        // notification.
        PreferenceUtils.setPrefString(app, "key_new_student_userid", "u1");
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("com.drarovik.pointread", shown.get(0).getChannelId());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so the tap target is
        // checked without firing it.
        Intent target = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void theSimpleNotificationsChannelIsNotBlocked() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android targets.
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.INSTANCE.createSimpleNotification(app, new NotificationBean(R.mipmap.ic_launcher, "t", "c"), open, "simple");
        // A channel at IMPORTANCE_NONE would swallow every notification sent on it.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel("simple").getImportance());
    }
}
