/*
 * Gives JavaScript a set of native actions: toasts, audio recording through RecordManager, a
 * loading dialog and login/logout messages over EventBus, and navigation to the login or
 * personal-center screens. It also shares to QQ, QZone, WeChat and WeChat Moments through
 * ShareSDK. The constructor stores its context in a static field, which other native code reads
 * through getInstance, and sendEvent uses a context to push events to JavaScript. Sharing is
 * asynchronous: ShareCallback stores the promise, and this module's PlatformActionListener
 * callbacks later settle it.
 */
package com.ralbefen.rn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drarovik.ccstudentsclient.business.bean.ShareBean;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalsalix.cclib.utils.IntentUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.event.LoadingDialogEvent;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.ralbefen.ui.mvc.PersonalCenterActivity;
import com.ralbefen.ui.record.RecordManager;
import com.ralbefen.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReactToNativeModule extends ReactContextBaseJavaModule implements PlatformActionListener {
    /**
     * Static so getInstance and the static sendEvent helpers can reach the bridge from outside;
     * each newly constructed module overwrites it.
     */
    private static ReactApplicationContext mContext;
    /**
     * Created lazily on the first recording request and reused for later start, stop and close
     * calls.
     */
    private RecordManager mRecordManager;

    RxPermissions rxPermissions;
    /**
     * Holds only the latest share promise; a second ShareCallback replaces it, and the listener
     * callbacks settle whichever promise is stored at that moment.
     */
    private Promise successCallback;

    public ReactToNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // mContext was just assigned, so this passes whenever reactContext is non-null, and a
        // MessageEvent with code 1 is posted on EventBus.
        if (getInstance() != null) {
            MessageEvent mMessageEvent = new MessageEvent();
            mMessageEvent.setCode(1);
            EventBus.getDefault().post(mMessageEvent);
        }
    }

    public static ReactApplicationContext getInstance() {
        // Returns null until the first module has been constructed.
        if (mContext == null) {
            return null;
        } else {
            return mContext;
        }
    }

    @Override
    public String getName() {
        return "ReactToNativeModule";
    }

    @ReactMethod
    public void rnCallNative(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @ReactMethod
    public void SoundRecordHandler(String words, String fileId, String start, String isWord) {
        // start "1" starts recording with words, fileId and isWord, and any other value stops it. A
        // null start throws inside the subscriber. All work runs on the UI queue thread.
        mContext.runOnUiQueueThread(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                // The manager is initialised with the activity current on the first call, and
                // later calls reuse it even if the current activity has changed.
                if (null == mRecordManager) {
                    mRecordManager = new RecordManager();
                    mRecordManager.init(getCurrentActivity());
                }
                // A new RxPermissions is built per call for the current activity; the emitted
                // value is true only when all three permissions are granted.
                rxPermissions = new RxPermissions(getCurrentActivity());
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (start.equals("1")) {
                                        mRecordManager.startRecord(getCurrentActivity(), words, fileId, isWord);
                                    } else {
                                        mRecordManager.stopRecord(getCurrentActivity());

                                    }

                                } else {
                                    // On denial, JavaScript receives receiveNativeMsg with "0", a
                                    // toast is shown, and RecordManager is asked to request the
                                    // permissions again.
                                    ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0");
                                    Toast.makeText(getCurrentActivity(), "请先开启录音权限及存储权限", Toast.LENGTH_SHORT).show();
                                    RecordManager.Companion.requestPermission(getCurrentActivity());

                                }
                            }
                        });

            }
        });


    }

    @ReactMethod
    public void closeSoundRecord() {
        // Does nothing if recording was never requested, since the manager is created only in
        // SoundRecordHandler.
        if (mRecordManager != null) {
            mRecordManager.closeRecord(getCurrentActivity());

        }
    }

    @ReactMethod
    public void showLoadingDialog(String loadingMsg) {
        loadingDialog(true, loadingMsg);
    }

    @ReactMethod
    public void hideLoadingDialog() {
        loadingDialog(false, "");
    }

    /**
     * Show and hide both post one LoadingDialogEvent on EventBus. The message is set only when
     * non-empty, so hide, which passes "", leaves it unset.
     */
    public void loadingDialog(boolean isShow, String loadingMsg) {
        LoadingDialogEvent event = new LoadingDialogEvent();
        event.setShow(isShow);
        if (!TextUtils.isEmpty(loadingMsg)) {
            event.setMsg(loadingMsg);
        }
        EventBus.getDefault().post(event);
    }

    @ReactMethod
    public void SkipToCallback(String callBackValue) {
        // "1" opens CodeLoginActivity, "2" opens PersonalCenterActivity and "3" posts a logout
        // MessageEvent; any other value does nothing, and a null value throws.
        if (callBackValue.equals("1")) {
            IntentUtils.startActivity(getCurrentActivity(), CodeLoginActivity.class);
        } else if (callBackValue.equals("2")) {
            IntentUtils.startActivity(getCurrentActivity(), PersonalCenterActivity.class);
        } else if (callBackValue.equals("3")) {
            loginOut();
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>();
        // The status bar height is converted from pixels and placed under statusBarHeight in the
        // constants map JavaScript reads.
        map.put("statusBarHeight", StatusBarUtil.px2dip(getReactApplicationContext(),
                StatusBarUtil.getStatusBarHeight(getReactApplicationContext())));
        return map;
    }

    private void loginOut() {
        MessageEvent mMessageEvent = new MessageEvent();
        // Code 3 travels on the same EventBus channel the constructor uses with code 1.
        mMessageEvent.setCode(3);
        EventBus.getDefault().post(mMessageEvent);
    }

    //发送事件
    public static void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        // Both overloads emit through RCTDeviceEventEmitter; the String overload lets native code
        // send a bare value, such as the "0" sent on recording denial. A null context throws.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    public static void sendEvent(ReactContext reactContext, String eventName, @Nullable String params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @ReactMethod
    public void ShareCallback(String jsonObject, Promise call) {
        // Empty or unparseable JSON returns before the promise is stored, so no listener callback
        // will settle that promise.
        if(TextUtils.isEmpty(jsonObject)){
            return;
        }
        ShareBean mShareBean;
        try {
            Gson gson = new Gson();
            mShareBean = gson.fromJson(jsonObject, ShareBean.class);
        }catch (Exception e)
        {
            return;
        }
        successCallback = call;
        // Type "1" shares to QQ, "2" to QZone, "3" to WeChat and "4" to WeChat Moments; any other
        // type stores the promise but shares nothing. Every branch uses share type 4 and copies
        // only the non-null bean fields.
        switch (mShareBean.getType()) {
            case "1":
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                Platform.ShareParams qqShareParams = new Platform.ShareParams();
                qqShareParams.setShareType(4);
                if(mShareBean.getTitle() != null) {
                    qqShareParams.setTitle(mShareBean.getTitle());
                }
                if(mShareBean.getContent() != null) {
                    qqShareParams.setText(mShareBean.getContent());
                }
                if(mShareBean.getUrl() != null) {
                    qqShareParams.setTitleUrl(mShareBean.getUrl());
                }
                if(mShareBean.getImg() != null) {
                    qqShareParams.setImageUrl(mShareBean.getImg());
                }
                //设置分享事件回调
                qq.SSOSetting(true);
                // This module becomes the listener, so its onComplete, onError or onCancel settles
                // the stored promise; the other branches do the same.
                qq.setPlatformActionListener(this);
                qq.share(qqShareParams);
                break;
            case "2":
                Platform qqzone = ShareSDK.getPlatform(QZone.NAME);
                Platform.ShareParams qqzoneParam = new Platform.ShareParams();
                qqzoneParam.setShareType(4);
                if(mShareBean.getTitle() != null) {
                    qqzoneParam.setTitle(mShareBean.getTitle());
                }
                if(mShareBean.getUrl() != null) {
                    qqzoneParam.setTitleUrl(mShareBean.getUrl());
                }
                if(mShareBean.getContent() != null) {
                    qqzoneParam.setText(mShareBean.getContent());
                }
                if(mShareBean.getImg() != null) {
                    qqzoneParam.setImageUrl(mShareBean.getImg());
                }
                qqzoneParam.setSite(mShareBean.getTitle());
                qqzoneParam.setSiteUrl(mShareBean.getUrl());
                //设置分享事件回调
                qqzone.SSOSetting(true);
                qqzone.setPlatformActionListener(this);
                qqzone.share(qqzoneParam);
                break;
            case "3":
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams wxShareParams = new Platform.ShareParams();
                wxShareParams.setShareType(4);
                if(mShareBean.getTitle() != null) {
                    wxShareParams.setTitle(mShareBean.getContent());
                }
                if(mShareBean.getContent() != null) {
                    wxShareParams.setText(mShareBean.getContent());
                }
                if(mShareBean.getImg() != null) {
                    wxShareParams.setImageUrl(mShareBean.getImg());
                }
                if(mShareBean.getUrl() != null) {
                    wxShareParams.setUrl(mShareBean.getUrl());
                }
                //设置分享事件回调
                wx.SSOSetting(true);
                wx.setPlatformActionListener(this);
                wx.share(wxShareParams);
                break;
            case "4":
                Platform wxCircle = ShareSDK.getPlatform(WechatMoments.NAME);
                Platform.ShareParams wxCircleParam = new Platform.ShareParams();
                wxCircleParam.setShareType(4);
                if(mShareBean.getTitle() != null) {
                    wxCircleParam.setTitle(mShareBean.getContent());
                }
                if(mShareBean.getContent() != null) {
                    wxCircleParam.setText(mShareBean.getContent());
                }
                if( mShareBean.getImg() != null) {
                    wxCircleParam.setImageUrl(mShareBean.getImg());
                }
                if(mShareBean.getUrl() != null) {
                    wxCircleParam.setUrl(mShareBean.getUrl());
                }
                //设置分享事件回调
                wxCircle.SSOSetting(true);
                wxCircle.setPlatformActionListener(this);
                wxCircle.share(wxCircleParam);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Resolves with a fixed message; the platform, action code and result map are not passed
        // on to JavaScript.
        successCallback.resolve("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error rejects with code "0" and cancel with "1", so JavaScript can tell the two apart by
        // code.
        successCallback.reject("0", "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        successCallback.reject("1", "分享取消");
    }
}
