/*
 * Handles Tencent XG push callbacks for the app. When a notification is shown, it builds an
 * XGNotification with a timestamp, posts a MessageEvent with code 2 on the default EventBus,
 * installs a custom notification builder and shows a toast. Tag set and delete results are logged
 * and toasted, while the register and unregister callbacks do nothing. A click clears all
 * notifications, reads an optional "key" from the JSON custom content and toasts the action. A
 * pass-through text message instead raises a local custom notification that opens MainActivity or
 * SplashActivity.
 */
package com.ralbefen.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.ralbefen.MainActivity;
import com.ralbefen.R;
import com.ralbefen.application.MainApplication;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.bean.XGNotification;
import com.ralbefen.ui.login.SplashActivity;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Tag used for the log lines written by the tag and click callbacks.
     */
    public static final String LogTag="TPushReceiver";

    /**
     * 收到通知的回调，这里我们可以自己写代码去定义怎么处理这个通知
     *  @param context
     * @param result
     */
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult result) {
        // If either argument is missing, the callback ends before any event, builder or toast.
        if (context == null || result == null) {
            return;
        }
        XGNotification notif = new XGNotification();
        notif.setMsg_id(result.getMsgId());
        notif.setTitle(result.getTitle());
        notif.setContent(result.getContent());
        notif.setNotificationActionType(result.getNotificationActionType());
        notif.setActivity(result.getActivity());

        // The update time is the current time as yyyy-MM-dd HH:mm:ss text, formatted in the
        // device's default locale and time zone.
        notif.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(2);
        messageEvent.setMsg("您有1条新消息");
        // Posted on the default EventBus, so every subscriber registered there for MessageEvent
        // receives code 2 with the new-message text.
        EventBus.getDefault().post(messageEvent);

        initCustomPushNotificationBuilder(context);

        show(context ,"您有1条新消息"+", 通知被展示 ， " + result.toString());

        Log.d("LC","+++++++++++++++++++++++++++++展示通知的回调");
    }

    /**
     * Builds a layout-based notification style: a custom sound, a notification layout with title,
     * content, icon and time views, a default layout icon and the status bar icon.
     */
    private void initCustomPushNotificationBuilder(final Context context) {
        XGCustomPushNotificationBuilder builder =  new XGCustomPushNotificationBuilder();
//设置通知的效果
        int soundRawId = context.getResources().getIdentifier("tixin", "raw", context.getPackageName());
        builder.setSound(Uri.parse("android.resource://"
                + context.getPackageName() + "/" + soundRawId));
        builder.setLayoutId(R.layout.notification);
        builder.setLayoutTextId(R.id.content);
        builder.setLayoutTitleId(R.id.title);//里面的TextView， id设置成 title

        builder.setLayoutIconId(R.id.icon);//里面的ImageView，id设置成 icon
        builder.setLayoutIconDrawableId(R.drawable.card_yasi);//这是默认显示的图标。注意这个一定要跟上面一个配合使用，要不然默认显示不了
        builder.setIcon(R.mipmap.ic_launcher);//这个是状态栏的图标
        builder.setLayoutTimeId(R.id.time);

        // The builder is registered both under builder id 1 and as the default, so both routes use
        // the same layout and sound.
        XGPushManager.setPushNotificationBuilder(context, 1, builder);
        XGPushManager.setDefaultNotificationBuilder(context,builder);

    }


    /**
     * 注册结果返回
     * @param context 上下文对象
     * @param result 结果
     */
    @Override
    public void onRegisterResult(Context context, int arg1,
                                 XGPushRegisterResult result) {
    }

    /**
     * 设置标签以后回调
     * @param context 上下文对象
     * @param errCode 错误码
     * @param tagName 标签名
     */
    @Override
    public void onSetTagResult(Context context, int errCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // SUCCESS from XGPushBaseReceiver is the only code treated as success; any other value is
        // reported with its number.
        if (errCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errCode;
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    /**
     * 解绑标签以后回调
     * @param context 上下文对象
     * @param errCode 错误码
     * @param tagName 标签名
     */
    @Override
    public void onDeleteTagResult(Context context, int errCode,String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errCode;
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    /**
     * 反注册以后回调
     * @param context 上下文对象
     */
    @Override
    public void onUnregisterResult(Context context, int arg1) {

    }

    private void show(Context ctx, String text){
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击通知回调的处理
     *
     * @param context
     * @param result   返回基础信息和customContent
     */
    @Override
    public void onNotifactionClickedResult(final Context context, final XGPushClickedResult result) {

        Log.e("LC","+++++++++++++++ 通知被点击 跳转到指定页面。");
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        if (context == null || result == null) {
            return;
        }
        String show = "";
        // Only the clicked and deleted action types produce text. Any other type leaves show
        // empty, so an empty toast and log line follow.
        if (result.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            show = "通知被打开 :" + result;
        } else if (result.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            show = "通知被清除 :" + result;
        }

        Toast.makeText(context, "广播接收到通知被点击:" + result.toString(), Toast.LENGTH_SHORT).show();
        String customContent=result.getCustomContent();
        // Custom content is optional, and a null or empty value skips parsing.
        if(customContent!=null&&customContent.length()!=0){
            try {
                JSONObject obj=new JSONObject(customContent);
                // key为前台配置的key
                if(!obj.isNull("key")){
                    // The value is only logged; nothing else here reads it.
                    String value=obj.getString("key");
                    Log.d(LogTag, "get custom value:"+value);
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and ignored, and the callback still logs and toasts
                // below.
                e.printStackTrace();
            }
        }
        // APP自主处理的过程。。。
        Log.d(LogTag, show);
        show(context,show);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // The message body is not read, so any pass-through message triggers the same local
        // notification.
        showNotifaction(context);
        Log.d("LC","++++++++++++++++透传消息");
    }

    public void showNotifaction(Context context) {

        // If no user id is stored (it is read with an empty default), no notification is raised at
        // all.
        String userId = PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", "");
        if (TextUtils.isEmpty(userId)){
            return;
        }

        // MainActivity 是否仍在任务栈中
        boolean isMainActivityInStack = false;
        // Any MainActivity anywhere in the stack sets the flag; the loop does not stop at the
        // first one.
        for (Activity activity : AppManager.getActivityStack()) {
            if (activity instanceof MainActivity){
                isMainActivityInStack = true;
            }
        }

        Intent intent;
        if (isMainActivityInStack){
            intent = new Intent(context, MainActivity.class);
        }else {
            intent = new Intent(context, SplashActivity.class);
        }

        // CLEAR_TASK takes effect only together with NEW_TASK: the existing task is cleared and
        // the chosen activity starts as its new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications
        // and replaces its intent data each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews views  = new RemoteViews(context.getPackageName(), R.layout.notify_layout);

        // The custom view shows the launcher icon, decoded to a bitmap.
        views.setImageViewBitmap(R.id.imageView,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));


        NotificationBean bean = new NotificationBean(R.drawable.notification_icon, "测试title", "测试内容");

        // The bean, pending intent and RemoteViews are handed to NotificationHelper.INSTANCE
        // together with the given string for display.
        NotificationHelper.INSTANCE.createCustomViewNotification(context, bean,
                pendingIntent, "com.drarovik.pointread", views);


    }
}
