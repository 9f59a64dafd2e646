/*
 * Hosts the React Native "pointRead" component as the home screen and passes native account state
 * to it. On creation it registers the stored user id for logging, subscribes to EventBus and
 * pushes the stored profile to JavaScript. It then checks for a newer app version and starts the
 * advertisement download, online-time tracking and push account binding. Profile data goes from
 * network responses into preferences through PreferenceUtils, and getNameV reads it all back into
 * a map sent as the "LoginSuccess" event. EventBus messages drive profile refresh, toasts, forced
 * logout and the loading dialog, and onDestroy undoes the push binding and the EventBus
 * registration.
 */
package com.ralbefen;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.drarovik.ccstudentsclient.business.bean.AdvermentBean;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.page.AppFrontBackHelper;
import com.zalsalix.cclog.page.TimeOnlineBean;
import com.zalsalix.cclog.page.TimeOnlineModel;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.ralbefen.application.App;
import com.ralbefen.application.MainApplication;
import com.ralbefen.base.DownloadListener;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.bean.VersionUpdateBean;
import com.ralbefen.event.LoadingDialogEvent;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.ralbefen.rn.BaseReactActivity;
import com.ralbefen.rn.BaseReactActivityDelegate;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.ralbefen.ui.mvc.recycle.UIUtil;
import com.ralbefen.utils.BaseUtils2;
import com.ralbefen.utils.DownloadUtil;
import com.ralbefen.utils.LoadingDialog;
import com.ralbefen.utils.StatusBarUtil;
import com.ralbefen.utils.VersionUpdate;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseReactActivity {
    /**
     * This flag is true while a show request is in effect. It stops a repeated show event from
     * calling show again, and only a hide event clears it.
     */
    private boolean isShowLoadingDialog;
    private LoadingDialog mLoadingDialog;
    private VersionUpdateBean mVersionUpdateBean;
    @Override
    protected String getMainComponentName() {
        return "pointRead";
    }

    @Override
    protected String getName() {
        return "首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //沉浸式状态栏
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
        //注册用户id
        CcLog.INSTANCE.registerUserId(this,PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(),"key_new_student_userid",""));
        // Registration must happen before any posted MessageEvent or LoadingDialogEvent can reach
        // this activity. It is undone in onDestroy, and without that the activity would stay
        // referenced by EventBus.
        EventBus.getDefault().register(this);
        // When the bridge module already exists, the code-1 handler is called directly instead of
        // posted. This starts getPersonInfo, which in turn calls getNameV.
        if(ReactToNativeModule.getInstance() != null)
        {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(1);
            event(messageEvent);
        }
        //版本更新
        if (mVersionUpdateBean == null) {
            // The check only runs while no update info has been stored in this activity;
            // versionUpdating fills the field when its response arrives.
            versionUpdating();
        }
        intiView();
    }
    private void getPersonInfo()
    {
        // The profile is stored under several preference keys before getNameV is called, because
        // getNameV reads those keys back. Calling it earlier would send stale or empty values to
        // JavaScript.
        ProtocolBill.getInstance().getPerson().subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean mUserBean) {
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(),"key_new_student_username",mUserBean.getUserMobile());
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(),"key_new_student_picUrl",mUserBean.getHeadKey());//用户头像
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(),"key_new_student_mobile",mUserBean.getUserMobile());//用户手机号
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_user_sex",mUserBean.getSex());//用户性别
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_user_birthday",mUserBean.getBirthDay());//用户生日
                getNameV();
            }

        });
    }
    private void getNameV()
    {
        ProtocolBill.getInstance().getName().subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean mUserBean) {
                // The name is written before the map is built, so the "name" entry below reads the
                // fresh value.
                PreferenceUtils.setPrefString(MainApplication.getInstance().getApplicationContext(), "key_name", mUserBean.getName());
                WritableMap map = Arguments.createMap();
                map.putString("userName",PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_username", ""));//传名字
                map.putString("token", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_token", "")); //传token
                map.putString("headKey", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_picUrl", ""));//传头像
                map.putString("userId", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", ""));//用户id
                map.putString("userMobile", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_mobile", ""));//用户手机号
                map.putString("sex", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_user_sex", ""));//用户性别
                map.putString("birthDay", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_user_birthday", ""));//用户生日
                map.putString("ccCloudApiKey", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_ccapikey", ""));//传验证密匙
                map.putString("ccVideouserid", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_ccuserid", ""));//传给后台id
                map.putString("name", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_name", ""));// 用户名字
                map.putString("systemId", "29android");
                map.putString("sub_account_id", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_sub_birthday", ""));//子账号id
                // The event goes to whichever React context is current when the response arrives.
                // Every entry is a string, and a key that was never stored gives "".
                ReactToNativeModule.sendEvent(getReactInstanceManager().getCurrentReactContext(), "LoginSuccess",map);
            }
        });
    }
    private void setMyDataOnline()
    {
        // The stored user id is sent with a fixed app id "29", app version "1.0" and terminal type
        // "1". AppFrontBackHelper receives this activity along with the RELEASE model.
        TimeOnlineBean timeOnlineBean = new TimeOnlineBean();
        timeOnlineBean.setUserId(PreferenceUtils.getPrefString(App.getInstances().getApplication(), "key_new_student_userid", ""));
        timeOnlineBean.setAppId("29");
        timeOnlineBean.setAppVersion("1.0");
        timeOnlineBean.setTerminalType("1");
       AppFrontBackHelper.Companion.getInstance().setTimeOnlineData(timeOnlineBean, TimeOnlineModel.RELEASE,this );

    }
    private void intiView() {
        //获取广告图
        getAdvertisement();
        setMyDataOnline();
        // The push account is bound to the stored user id, and an empty string is passed when no
        // id is stored. Success does nothing, and failure only writes a log line.
        XGPushManager.bindAccount(App.getInstances().getApplication(), PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", ""), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.i("code==>","code2");
            }
        });

    }
    private void getAdvertisement() {
        ProtocolBill.getInstance().adversionment().subscribe(new NetObserver<AdvermentBean>() {
            @Override
            public void onNext(AdvermentBean mAdvermentBean) {
                // When the response or its image URL is null nothing happens, so any cached image
                // stays in place.
                if(mAdvermentBean != null && mAdvermentBean.getImage() != null) {
                    File file=new File(App.DIR_IMG+File.separator+"civa_advement.png");
                    // Any earlier image at this fixed path is deleted first, because the new
                    // download is written to the same path.
                    if(file.exists())
                        file.delete();
                    downCnImage(mAdvermentBean.getImage(),App.DIR_IMG+File.separator+"civa_advement.png");
                }
            }
        });
    }

    /**
     * Only onFinish acts, saving the downloaded file's local path under "key_head_url". The start,
     * progress and failure callbacks are empty, so a failed download leaves that key unchanged.
     */
    public void downCnImage(String url,String target) {
        DownloadUtil.download(url,target,
                new DownloadListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onProgress(int currentLength) {

                    }
                    @Override
                    public void onFinish(String localPath) {
                        UIUtil.saveObject(MainActivity.this,"key_head_url",localPath);
                    }
                    @Override
                    public void onFail(String errorInfo) {
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public Resources getResources() {
        // Each call resets the shared configuration to defaults, for example font scale back to 1.
        // System display settings such as a larger font size therefore do not reach this screen's
        // resources.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected BaseReactActivityDelegate createReactActivityDelegate() {
        // This is the usual delegate, but its root view comes from react-native-gesture-handler,
        // which that library needs so its gestures receive touches.
        return new BaseReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored user id is used here. After a forced logout (code 3) has cleared it, an empty
        // id is passed.
        XGPushManager.delAccount(this, PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", ""));
        XGPushManager.unregisterPush(this);
        EventBus.getDefault().unregister(this);
    }

    //同一账号在别的设备上登录时，退出并且跳到登录页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent event) {
        // Code 1 refreshes the profile and resends it to JavaScript, 2 shows the event's own
        // message, 3 handles a login on another device, and 4 just closes this screen. Any other
        // code is ignored.
        if(event.getCode() == 1){getPersonInfo();
        }else if(event.getCode() == 2){
            Toast.makeText(MainActivity.this,event.getMsg(), Toast.LENGTH_SHORT).show();
        }else if(event.getCode() == 3){
            Toast.makeText(this,"同一用户在其他设备上登录", Toast.LENGTH_SHORT).show();
            // Order matters here. The push account is removed with the user id before the next
            // lines clear that id, and the login screen is started before all activities are
            // finished.
            XGPushManager.delAccount(this,  PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", ""));//登录退出,注销信鸽推送
            PreferenceUtils.setPrefString(this, "key_new_student_token", "");
            PreferenceUtils.setPrefString(this, "key_new_student_userid", "");
            PreferenceUtils.setPrefString(this, "key_new_student_picUrl", "");
            ReactToNativeModule.sendEvent(getReactInstanceManager().getCurrentReactContext(), "LoginOut", "");
            startActivity(new Intent(this, CodeLoginActivity.class));//跳到登录页面
            CcLog.INSTANCE.unRegisterUserId(this);//注销用户id
            AppManager.getAppManager().finishAllActivity();//finish掉其他所有activity
            finish();
        }else if(event.getCode() == 4) {
            finish();
        }
    }

    /**
     * 加载dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingDialogEvent event) {
        // The dialog is created once, on the first event of either kind, and then reused.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        if (event.isShow()) {
            if (!TextUtils.isEmpty(event.getMsg()))
                mLoadingDialog.setMessage(event.getMsg());
            //防止重复显示加载对话框   防止已经销毁的activity重新生成Dialog
            if (!isShowLoadingDialog && !MainActivity.this.isFinishing())
                mLoadingDialog.show();
            // The flag is set even when show was skipped because the activity is finishing. Later
            // show events then stay suppressed until a hide event arrives.
            isShowLoadingDialog = true;
        } else {
            isShowLoadingDialog = false;
            // Dismiss runs on every hide event, even with no earlier show, which works because the
            // dialog was created above.
            mLoadingDialog.dismiss();
        }
    }
    private void versionUpdating() {
        ProtocolBill.getInstance().versionUpdating().subscribe(new NetObserver<VersionUpdateBean>() {
            @Override
            public void onNext(final VersionUpdateBean mVersionUpdateBean) {
                if (mVersionUpdateBean != null) {
                    // The response is kept in the field so the version check in onCreate sees that
                    // update info now exists.
                    MainActivity.this.mVersionUpdateBean = mVersionUpdateBean;
                        // The dialog opens only when the server's version code is strictly greater
                        // than the installed one. For example, server 5 against installed 4 opens
                        // it, while 4 against 4 does nothing.
                        if (MainActivity.this.mVersionUpdateBean.getVersionCode() > BaseUtils2.getVersionCode(MainActivity.this))
                            VersionUpdate.newInstance().createUpdateDialog(MainActivity.this, mVersionUpdateBean);
                }
            }
        });
    }

}
