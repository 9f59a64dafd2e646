/*
 * Backs the password login screen. onCreate refills the last saved mobile and clears the agreement
 * flag. clickView checks the password length, double taps and the agreement flag before calling
 * login. A successful login stores the token and ids. getSetting then stores the cloud keys, posts
 * FinishActivityEvent(1), opens MainActivity and finishes. EventBus events from other screens can
 * refill the phone, close this screen with a prompt, or close it silently.
 */
package com.ralbefen.ui.login.viewcontrol;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;

import com.zalsalix.cclib.bus.event.SingleLiveEvent;
import com.ralbefen.MainActivity;
import com.ralbefen.R;
import com.ralbefen.base.ViewControl;
import com.ralbefen.event.FinishActivityEvent;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.ralbefen.ui.login.ForgetPwdActivity;
import com.ralbefen.ui.mvc.recycle.UIUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginVC extends ViewControl implements TextViewBindingAdapter.OnTextChanged {

    public ObservableField<String> phonenum = new ObservableField<>();
    public ObservableField<Boolean> checked = new ObservableField<>();
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public SingleLiveEvent<Boolean> call = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> delete = new SingleLiveEvent<>();

    @Override
    public void onCreate() {
        super.onCreate();
        if (!TextUtils.isEmpty(getPresString("key_new_student_mobile")))
            phonenum.set(getPresString("key_new_student_mobile"));
        // checked must be non-null because clickView unboxes it with get().
        checked.set(false);
    }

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
        // Type 2 closes this screen with a prompt to use code login instead. Type 5 refills the
        // phone, type 10 is ignored, and any other type finishes this screen.
        if (2 == event.getType()) {
            showMsg("为保障帐号安全，请使用手机号验证码登录");
            finish();
        } else if (5 == event.getType())
            phonenum.set(getPresString("key_new_student_mobile"));
        else if (10 == event.getType()) {
            // type 10 is ignored here
        } else finish();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
                if (checked.get())
                    checked.set(false);
                else checked.set(true);
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                // The phone format is not checked in this handler, only the password length.
                if (TextUtils.isEmpty(password.get()) || password.get().length() < 6) {
                    showMsg("密码不能小于6位数");
                    return;
                }
                if (UIUtil.isFastDoubleClick())
                    return;
                // Unlike the code-login screen's password path, this one refuses to proceed until
                // the agreement is checked.
                if (!checked.get()) {
                    showMsg("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                MobclickAgent.onEvent(getApplication(), "2900000000");

                login();
                break;
            case R.id.tv_call:
                call.setValue(true);
                break;
            case R.id.delete_view:
                delete.setValue(true);
                break;
        }
    }

    /**
     * Same 11-character rule as the other screens, but with its own message.
     */
    public static String returnErrorText(String phone) {
        String error = "";
        if (TextUtils.isEmpty(phone) || (!TextUtils.isEmpty(phone) && phone.length() != 11)) {
            error = "手机号输入有误，请确认！";
        }
        return error;
    }

    private void login() {
        // Stores the token and ids but no login mode, unlike the password path in CodeLoginVC.
        ProtocolBill.getInstance().login(phonenum.get(), password.get()).subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                MobclickAgent.onEvent(getApplication(), "2900000000");
                setPresString("key_new_student_token", userBean.getToken());
                setPresString("key_new_student_userid", userBean.getUserId());
                setPresString("key_new_student_sub_birthday", userBean.getSub_account_id());
                getSetting();
            }
        });
    }

    /**
     * 获取腾讯云得钥匙
     */
    private void getSetting() {
        ProtocolBill.getInstance().getSetting().subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                showMsg("登录成功");
                setPresString("key_tencentkey", userBean.getTencentSecretKey());
                setPresString("key_tencentid", userBean.getTencentSecretId());
                setPresString("key_tencentappid", userBean.getTencentAppid());
                // Posted before MainActivity starts, so subscribers such as ForgetPwdVC finish on
                // type 1.
                EventBus.getDefault().post(new FinishActivityEvent(1));
                startActivity(MainActivity.class);
                finish();
            }
        });
    }


}
