/*
 * Builds and posts notifications from a NotificationBean, and checks or opens the app's
 * notification settings. On API 26 and above, each posting method first registers a
 * high-importance channel under the given channel id and then creates the builder with that id. On
 * older versions the builder is created without a channel. Both posting methods use notification
 * id 1, so a new notification from this helper replaces the one already showing. The two settings
 * methods stand apart from the posting ones and need no prior call.
 */
package com.ralbefen.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.widget.RemoteViews

import com.ralbefen.R

/**
 * 构建通知栏
 */
object NotificationHelper {

    /**
     * 创建通知栏
     */
    fun createSimpleNotification(context: Context, notificationBean: NotificationBean,pendingIntent: PendingIntent,channelId: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The if/else is an expression, so the builder is whichever branch's last value was
        // produced.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //API 26及以上需要创建 NotificationChannel
            val channel = NotificationChannel(channelId, "云消息", NotificationManager.IMPORTANCE_HIGH)
            // Vibration is off on this channel, while the custom-view method turns it on. Creating
            // a channel whose id already exists does not change its vibration setting, so the
            // first method to register an id decides it.
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
            NotificationCompat.Builder(context,  channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        // Besides the title and text, the large icon is always the launcher mipmap, decoded on
        // every call.
        builder
                .setSmallIcon(notificationBean.smallIcon)
                .setContentTitle(notificationBean.title)
                .setContentText(notificationBean.content)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources,
                        R.mipmap.ic_launcher))//设置大图片
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)//点击事件后取消
        // The fixed id 1 makes this call overwrite any earlier notification from either posting
        // method.
        notificationManager.notify(1, builder.build())
    }

    /**
     * 自定义View通知
     */
    fun createCustomViewNotification(context: Context, notificationBean: NotificationBean, pendingIntent: PendingIntent, channelId: String, remoteViews: RemoteViews) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "云消息", NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(context, channelId)
        } else {
            builder = NotificationCompat.Builder(context)
        }

        builder.setSmallIcon(notificationBean.smallIcon)
                .setContentTitle(notificationBean.title)
                .setContentText(notificationBean.content)

        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)//点击事件后取消

        // The remote views become the notification's content layout. The title and text set above
        // are still stored on the notification.
        builder.setContent(remoteViews)
        val notification = builder.build()

        // The flags are ORed into the built notification so existing defaults are kept. On API 26
        // and above the channel, not these flags, decides sound and vibration.
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE

        notificationManager.notify(1, notification)
    }

    /**
     * 检测是否开启通知
     */
    fun checkNotificationIsOpen(context: Context): Boolean {
        // This reports whether the user has blocked notifications for this app as a whole.
        val compat = NotificationManagerCompat.from(context)
        return compat.areNotificationsEnabled()
    }

    /**
     * 打开通知栏设置界面
     */
    fun openCurrentAppSettingActivity(context: Context) {
        val intent = Intent()
        // On API 22 and above, this opens the system app-details screen for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        } else {
            intent.action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        }
        val applicationContext = context.applicationContext
        // The "package:" Uri tells the settings screen which app to show.
        intent.data = Uri.fromParts("package", applicationContext.packageName, null)
        context.startActivity(intent)
    }
}
