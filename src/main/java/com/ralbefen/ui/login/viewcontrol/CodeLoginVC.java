/*
 * Backs a login screen that offers both SMS verification-code login and password login. Form
 * fields are observable bindings, and one-shot events tell the view what to do. onCreate restores
 * the saved mobile number and the last login mode from preferences. clickView validates the input
 * and then starts a network call. Both login paths store the token, user id and sub-account id,
 * then call getSetting, which stores the cloud keys and only then opens the main screen and
 * finishes. Between registerRxBus and removeRxBus, EventBus events from other screens can refill
 * the phone number or close this screen.
 */
package com.ralbefen.ui.login.viewcontrol;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CodeLoginVC extends ViewControl implements TextViewBindingAdapter.OnTextChanged {

    public ObservableField<String> phonenum = new ObservableField<>();
    public ObservableField<Boolean> checked = new ObservableField<>();
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<Boolean> showLogin = new ObservableField<>();
    /**
     * Set to true after the server accepts a code request. As a single-shot event, the view sees
     * each setting once.
     */
    public SingleLiveEvent<Boolean> sendCode = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> delete = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> call = new SingleLiveEvent<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * True when the stored login mode is "1", so the view knows which of the two forms to show
     * first.
     */
    public SingleLiveEvent<Boolean> changeLogin = new SingleLiveEvent<>();
    /**
     * Takes the is-register value from the last successful code-login response.
     */
    private String first = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        // The field stays null when nothing is saved, so the phone input starts empty.
        if (!TextUtils.isEmpty(getPresString("key_new_student_mobile")))
            phonenum.set(getPresString("key_new_student_mobile"));
        // A successful code login writes mode "1" and a password login writes "2". A missing value
        // or any other value falls back to false.
        if (!TextUtils.isEmpty(getPresString("key_login_mode")) && getPresString("key_login_mode").equals("1"))
            changeLogin.setValue(true);
        else changeLogin.setValue(false);
        // checked must be non-null before clickView unboxes it with get() on an iv_check tap.
        checked.set(false);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Must be paired with removeRxBus, because EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
                // Toggles the agreement flag. changeUi_pwd reads it to decide whether the password
                // login button is enabled.
                if (checked.get())
                    checked.set(false);
                else checked.set(true);
                break;
            case R.id.tv_login_pwd:
                // A null password or one shorter than 6 characters stops here with a message. The
                // 18-character upper limit appears only in changeUi_pwd's enabling rule.
                if (TextUtils.isEmpty(password.get()) || password.get().length() < 6) {
                    showMsg("密码不能小于6位数");
                    return;
                }
                // isFastDoubleClick drops rapid repeat taps, so one press starts one request.
                if (UIUtil.isFastDoubleClick())
                    return;
                MobclickAgent.onEvent(getApplication(), "2900000000");
                login();
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_get_code:
                Log.e("hh=>1", "333");
                // An empty number or one that is not 11 characters returns silently, unlike
                // tv_login, which shows a message. changeGetCode keeps the text disabled in that
                // state.
                if (TextUtils.isEmpty(phonenum.get()) || phonenum.get().length() != 11)
                    return;
                if (UIUtil.isFastDoubleClick()) return;
                MobclickAgent.onEvent(getApplication(), "2900000003");
                getCode();
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(phonenum.get()) || phonenum.get().length() != 11) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The check is < 6, so a code longer than six characters passes here. changeUi,
                // however, enables the button only at exactly 6.
                if (TextUtils.isEmpty(code.get()) || code.get().length() < 6) {
                    showMsg("请输入正确的6位验证码");
                    return;
                }
                if (UIUtil.isFastDoubleClick())
                    return;
                MobclickAgent.onEvent(getApplication(), "2900000002");
                // 验证码登录
                ProtocolBill.getInstance().codeLogin(phonenum.get(), code.get()).subscribe(new NetObserver<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        // Records code login as mode "1" so that onCreate opens this form first
                        // next time.
                        setPresString("key_login_mode", "1");
                        MobclickAgent.onEvent(getApplication(), "2900000002");
                        setPresString("key_new_student_token", userBean.getToken());
                        setPresString("key_new_student_userid", userBean.getUserId());
                        setPresString("key_new_student_sub_birthday", userBean.getSub_account_id());
                        first = userBean.getIs_register();
                        // Login is not complete until getSetting succeeds, since the main screen
                        // opens only from its callback.
                        getSetting();
                    }
                });
                break;
            case R.id.delete_view:
                // Only signals the view; the view decides what clearing means.
                delete.setValue(true);
                break;
            case R.id.tv_call:
                call.setValue(true);
                break;

        }
    }

    /**
     * Enables the code-login button when the phone is exactly 11 characters and the code exactly
     * 6. For example, an 11-character phone with "123456" enables it, while "12345" leaves it
     * disabled.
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
     * Password login needs an 11-character phone, a password of 6 to 18 characters, and the
     * agreement checked. A 19-character password or an unchecked box disables the button.
     */
    @BindingAdapter({"bindCodePhone", "bindPassword", "bindChecked"})
    public static void changeUi_pwd(ImageView img, String phone, String password, boolean checked) {
        String text = returnErrorText(phone);
        password = TextUtils.isEmpty(password) ? "" : password;
        if (TextUtils.isEmpty(text) && password.length() >= 6 && password.length() <= 18 && checked)
            img.setEnabled(true);
        else
            img.setEnabled(false);
    }

    /**
     * An 11-character phone makes the get-code text #53B567 and clickable. Any other input makes
     * it #999999 and disabled.
     */
    @BindingAdapter({"bindPhone"})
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

    @BindingAdapter("bindImageUI")
    public static void changeCheck(ImageView img, boolean checked) {
        // Skips a null view. Otherwise the selected state picks the checkbox image.
        if (img != null)
            img.setSelected(checked);
    }

    /**
     * Returns "" when the phone has exactly 11 characters and the error message otherwise. Only
     * the length is checked, not the characters.
     */
    public static String returnErrorText(String phone) {
        String error = "";
        if (TextUtils.isEmpty(phone) || (!TextUtils.isEmpty(phone) && phone.length() != 11)) {
            error = "请输入正确的手机号";
        }
        return error;
    }

    /**
     * Required by OnTextChanged and does nothing here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 密码登录
     */
    private void login() {
        // Password login. It stores mode "2" and the same token and ids as code login, then chains
        // to getSetting.
        ProtocolBill.getInstance().login(phonenum.get(), password.get()).subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                setPresString("key_login_mode", "2");
                MobclickAgent.onEvent(getApplication(), "2900000000");
                setPresString("key_new_student_token", userBean.getToken());
                setPresString("key_new_student_userid", userBean.getUserId());
                setPresString("key_new_student_sub_birthday", userBean.getSub_account_id());
                getSetting();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void getCode() {
        // Requests an SMS code for phonenum with "0", "0" as the first two arguments. The reset
        // screen sends "1", "0".
        ProtocolBill.getInstance().sendVerificationCodeMiddle("0", "0", phonenum.get()).subscribe(new NetObserver<Object>() {
            @Override
            public void onNext(Object o) {
                showMsg("发送成功");
                sendCode.setValue(true);
            }
        });
    }

    /**
     * 获取腾讯云得钥匙
     */
    private void getSetting() {
        // Stores the three cloud values before starting MainActivity, so they are saved before the
        // main screen opens. It then finishes this screen.
        ProtocolBill.getInstance().getSetting().subscribe(new NetObserver<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                showMsg("登录成功");
                setPresString("key_tencentkey", userBean.getTencentSecretKey());
                setPresString("key_tencentid", userBean.getTencentSecretId());
                setPresString("key_tencentappid", userBean.getTencentAppid());
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent event) {
        // Type 5, posted after a password reset, refills the phone from preferences. Type 10 is
        // ignored, and every other type closes this screen.
        if (5 == event.getType())
            phonenum.set(getPresString("key_new_student_mobile"));
        else if (10 == event.getType()) {
            // type 10 is ignored here
        } else finish();
    }
}
