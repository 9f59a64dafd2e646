/*
 * Backs the first reset-password step: the user enters a phone number, requests an SMS code, and
 * submits both to the server for checking. A successful check opens ForgetPwd2Activity with the
 * number in a bundle. Binding adapters enable the get-code text and the next button from the field
 * values. Between registerRxBus and removeRxBus, an EventBus subscription closes this screen on
 * event type 1 or 5 and raises activityForResult on type 10.
 */
package com.ralbefen.ui.login.viewcontrol;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarovik.ccstudentsclient.business.bean.ChangeCourseBean;

import com.zalsalix.cclib.bus.event.SingleLiveEvent;
import com.ralbefen.R;
import com.ralbefen.base.ViewControl;
import com.ralbefen.event.FinishActivityEvent;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.ui.login.ForgetPwd2Activity;
import com.ralbefen.ui.mvc.recycle.UIUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPwdVC extends ViewControl implements TextViewBindingAdapter.OnTextChanged {

    public ObservableField<String> phonenum = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public SingleLiveEvent<Boolean> sendCode = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> call = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> delete = new SingleLiveEvent<>();
    /**
     * Raised by event type 10; the view decides how to respond.
     */
    public SingleLiveEvent<Boolean> activityForResult = new SingleLiveEvent<>();


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent event) {
        // Type 1 is posted after a password login and type 5 after a finished reset, so either one
        // ends this step. Other types are ignored.
        if (1 == event.getType() || 5 == event.getType())
            finish();
        else if (10 == event.getType())
            activityForResult.setValue(true);
    }


    /**
     * Same rule as the code-login screen: an 11-character phone and a code of exactly 6 characters
     * enable the image.
     */
    @BindingAdapter({"bindCodePhone", "bindCodeCode"})
    public static void changeUi(ImageView img, String phone, String code) {
        String text = returnErrorText(phone);
        code = TextUtils.isEmpty(code) ? "" : code;
        if (TextUtils.isEmpty(text) && code.length() == 6)
            img.setEnabled(true);
        else
            img.setEnabled(false);
    }

    /**
     * Bound as bindPhone1, with the same colour and enabled rule as the login screen's get-code
     * text.
     */
    @BindingAdapter({"bindPhone1"})
    public static void changeGetCode(TextView textView, String phone) {
        String text = returnErrorText(phone);
        if (TextUtils.isEmpty(text)) {
            textView.setTextColor(Color.parseColor("#53B567"));
            textView.setEnabled(true);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setEnabled(false);
        }
    }

    /**
     * Returns "" only when the phone has exactly 11 characters.
     */
    public static String returnErrorText(String phone) {
        String error = "";
        if (TextUtils.isEmpty(phone) || (!TextUtils.isEmpty(phone) && phone.length() != 11)) {
            error = "请输入正确的手机号";
        }
        return error;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void clickView(View v) {
        switch (v.getId()) {
            // 发送验证码
            case R.id.tv_get_code:
                // An invalid number returns silently here, because the get-code text is already
                // disabled for it.
                if (TextUtils.isEmpty(phonenum.get()) || phonenum.get().length() != 11)
                    return;
                if (UIUtil.isFastDoubleClick()) return;
                MobclickAgent.onEvent(getApplication(), "2900000003");
                getCode();
                break;
            case R.id.tv_call:
                call.setValue(true);
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(phonenum.get()) || phonenum.get().length() != 11) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // Codes of 6 or more characters pass. The server check below gives the final
                // answer.
                if (TextUtils.isEmpty(code.get()) || code.get().length() < 6) {
                    showMsg("请输入正确的6位验证码");
                    return;
                }
                MobclickAgent.onEvent(getApplication(), "2900000001");

                //  验证验证码是否正确
                ProtocolBill.getInstance().checkPasswordCode(phonenum.get(), code.get(), 1).subscribe(new NetObserver<ChangeCourseBean>() {
                    @Override
                    public void onNext(ChangeCourseBean changeCourseBean) {
                        Bundle bundle = new Bundle();
                        // Passes the checked number on under the key "userMobile".
                        bundle.putString("userMobile", phonenum.get());
                        startActivity(ForgetPwd2Activity.class, bundle);
                    }
                });


                break;
            case R.id.delete_view:
                delete.setValue(true);
                break;

        }
    }

    private void getCode() {
        // Same request as on the code-login screen, but with "1" as the first argument.
        ProtocolBill.getInstance().sendVerificationCodeMiddle("1", "0", phonenum.get()).subscribe(new NetObserver<Object>() {

            @Override
            public void onNext(Object o) {
                showMsg("发送成功");
                sendCode.setValue(true);
            }
        });
    }
}
