/*
 * Settings screen: shows the cache size and lets the user clear it after confirming, restores and
 * saves two switches (background music and video playback off WiFi) in preferences, opens password
 * setup, dials a fixed number and logs out. A single click handler dispatches on the view id, and
 * the activity itself is the checked-change listener for both switches. Logout clears local
 * session data only after ProtocolBill.logout succeeds, then notifies push, React Native and
 * EventBus listeners and closes activities through AppManager.
 */
package com.ralbefen.ui.mvc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.hook.Hook;
import com.drarovik.pointread.R;
import com.ralbefen.application.MainApplication;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.ralbefen.utils.CleanCacheUtils;
import com.ralbefen.utils.CommonDialog;
import com.ralbefen.utils.FileHelper;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvcActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.imgv_base_title_back_id)
    ImageView imageBack;
    @BindView(R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    @BindView(com.ralbefen.R.id.rlayout_clear_cache)
    RelativeLayout rLayoutClearCache;
    @BindView(com.ralbefen.R.id.txtv_clear_cache_size)
    TextView textCacheSize;

    @BindView(com.ralbefen.R.id.switch_off_on_bg_music)
    Switch switchBgMusic;
    @BindView(com.ralbefen.R.id.rlayout_pwd_setting)
    RelativeLayout rLayoutPwdSetting;

    @BindView(com.ralbefen.R.id.switch_off_on_play_video)
    Switch switchPlayVideo;
    @BindView(com.ralbefen.R.id.user_layout)
    RelativeLayout mUserLayout;
    /**
     * True only when the cache size text read in initView is non-empty and not "0MB"; it decides
     * whether a tap opens the clear-cache dialog.
     */
    private boolean isCanCleanCache = false;


    @Override
    protected int getLayoutResID() {
        return com.ralbefen.R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTopTitle.setText("设置");

        try {
            // A non-empty size other than "0MB", such as "12.5MB", is shown and enables clearing,
            // and an empty result is displayed as "0MB". If the lookup throws, the flag keeps its
            // false default and the label is left unchanged.
            String totalCacheSize = CleanCacheUtils.getTotalCacheSize(SettingActivity.this);
            if (!TextUtils.isEmpty(totalCacheSize) && !"0MB".equals(totalCacheSize)) {
                isCanCleanCache = true;

            } else {
                isCanCleanCache = false;
                totalCacheSize = "0MB";
            }
            textCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both preferences default to false when never set, so a first visit shows both switches
        // off.
        boolean isOpenMusic = PreferenceUtils.getPrefBoolean(SettingActivity.this, "key_new_student_is_open_music", false);
        boolean isCanWifiPlay = PreferenceUtils.getPrefBoolean(SettingActivity.this, "key_new_student_is_can_wifi_play", false);
        if (isOpenMusic) {
            switchBgMusic.setChecked(true);
        } else {
            switchBgMusic.setChecked(false);
        }
        if (isCanWifiPlay) {
            switchPlayVideo.setChecked(true);
        } else {
            switchPlayVideo.setChecked(false);
        }


        // Listeners are attached only after the saved states are applied, so restoring them does
        // not fire onCheckedChanged with its toasts, analytics events and preference writes.
        switchBgMusic.setOnCheckedChangeListener(this);
        switchPlayVideo.setOnCheckedChangeListener(this);

    }


    @OnClick({R.id.imgv_base_title_back_id, com.ralbefen.R.id.rlayout_clear_cache, com.ralbefen.R.id.rlayout_pwd_setting, com.ralbefen.R.id.tv_logout, com.ralbefen.R.id.user_layout})
    public void onViewClicked(View view) {
        Hook.getInstance()
                .hookClick(view);
        switch (view.getId()) {
            case R.id.imgv_base_title_back_id:
                finish();
                break;
            case com.ralbefen.R.id.rlayout_clear_cache:
                // With nothing to clear, the tap does nothing. The flag is not reset after
                // clearing, so a later tap in the same visit opens the dialog again.
                if (isCanCleanCache) {
                    CommonDialog commonDialog = new CommonDialog(this, com.ralbefen.R.style.dialog, new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // On confirm, the msc folder under external storage is deleted
                                // along with the app cache, and the label is set to "0MB" without
                                // measuring again.
                                FileHelper.deleteFolder(Environment.getExternalStorageDirectory()
                                        .getAbsolutePath() + "/msc/");
                                CleanCacheUtils.clearAllCache(SettingActivity.this);
                                textCacheSize.setText("0MB");
                                showToast("已经成功清除缓存");
                            }
                            // The dialog is dismissed on both confirm and cancel.
                            dialog.dismiss();
                        }

                    });
                    commonDialog.setPositiveButtonTextColor("#F59323");
                    commonDialog.setCancelable(true);
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.show();
                }
                break;
            case com.ralbefen.R.id.rlayout_pwd_setting:
                // An analytics event is recorded before the password settings screen opens.
                MobclickAgent.onEvent(getApplication(), "2900000092");
                IntentUtils.startActivity(SettingActivity.this, PwdSettingActivity.class);
                break;
            case com.ralbefen.R.id.tv_logout:
                // This dialog is built with a message and its title is hidden; only confirm
                // triggers loginOut, and any other dismissal keeps the session.
                CommonDialog commonDialog = new CommonDialog(this, com.ralbefen.R.style.dialog, " 是否要退出登录？ ", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            loginOut();
                        }
                        dialog.dismiss();
                    }

                });
                commonDialog.setNegativeButtonTextColor("#F59323");
                commonDialog.setCancelable(true);
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setVisibilityTitle(View.GONE);
                commonDialog.show();

                break;
            case com.ralbefen.R.id.user_layout:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                startActivity(intent);
                break;
        }
    }


    /**退出登录*/
    private void loginOut() {
        ProtocolBill.getInstance()
                .logout()
                .subscribe(new NetObserver<Object>() {
                               @Override
                               public void onNext(Object o) {
                                   // The user id is read before its preference is blanked, because
                                   // delAccount needs it to remove this account from push.
                                   String userId = PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", "");

                                   XGPushManager.delAccount(SettingActivity.this, userId);
                                   // Token, user id and picture URL are blanked here, inside
                                   // onNext, so local session data is cleared only after the
                                   // server's logout succeeds.
                                   PreferenceUtils.setPrefString(SettingActivity.this, "key_new_student_token", "");
                                   PreferenceUtils.setPrefString(SettingActivity.this, "key_new_student_userid", "");
                                   PreferenceUtils.setPrefString(SettingActivity.this,"key_new_student_picUrl","");
                                   // Other parts of the app learn of the logout through the React
                                   // Native event and an EventBus MessageEvent with code 4.
                                   ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "LoginOut", "");
                                   IntentUtils.startActivity(SettingActivity.this, CodeLoginActivity.class);

                                   MessageEvent messageEvent = new MessageEvent();
                                   messageEvent.setCode(4);
                                   EventBus.getDefault()
                                           .post(messageEvent);
                                   // finishAllActivity is called after the login screen has been
                                   // started.
                                   AppManager.getAppManager()
                                           .finishAllActivity();
                                   CcLog.INSTANCE.unRegisterUserId(SettingActivity.this);
                                   showToast("退出登录成功!");
                               }
                           }

                );
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its new state under the same preference key that initView reads, so
        // the choice carries over to the next visit.
        switch (buttonView.getId()) {
            case com.ralbefen.R.id.switch_off_on_bg_music:

                if (isChecked) {
                    showToast("打开背景音乐开关");
                    MobclickAgent.onEvent(SettingActivity.this, "66_1_1_6_1");//背景音乐 开
                } else {
                    showToast("关闭背景音乐开关");
                    MobclickAgent.onEvent(SettingActivity.this, "66_1_1_6_2");//背景音乐 关
                }

                //存起来
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "key_new_student_is_open_music", isChecked);
                break;
            case com.ralbefen.R.id.switch_off_on_play_video:


                // Unlike the music switch, this one records no analytics event.
                if (isChecked) {
                    showToast("允许在非WiFi网络播放视频");
                } else {
                    showToast("不允许在非WiFi网络播放视频");
                }
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "key_new_student_is_can_wifi_play", isChecked);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The hook is notified before the base class's onResume runs.
        Hook.getInstance()
                .activityStart(this);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
