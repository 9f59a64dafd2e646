/*
 * Backs the second reset-password step: two bound password fields, adapters that enable the
 * confirm button and show a hint, and a confirm handler that submits the new password. The hosting
 * screen sets userMobile and fromCode before confirm is tapped. With fromCode 100, the handler
 * reads the mobile from preferences and goes straight to the main screen. Any other value saves
 * the mobile, posts FinishActivityEvent(5) so earlier screens react, and closes this screen.
 */
package com.ralbefen.ui.login.viewcontrol;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

public class ForgetPwd2VC extends ViewControl {


    public ObservableField<String> password1 = new ObservableField<>();   //  新密码
    public ObservableField<String> password2 = new ObservableField<>();   //  重复新密码
    public SingleLiveEvent<Boolean> call = new SingleLiveEvent<>();

    /**
     * Public fields set from outside. Of these four, only userMobile and fromCode are read in this
     * class.
     */
    public String userName;
    public String userMobile;
    public String verificationCode;
    public int fromCode;


    /**
     * Enables confirm when both passwords are at least 6 characters and equal. "abcdef"/"abcdef"
     * enables it, while "abcdef"/"abcdeg" or "abc"/"abc" do not.
     */
    @BindingAdapter({"bindPassword1", "bindPassword2"})
    public static void changeUi(ImageView img, String password1, String password2) {
        String text = returnErrorText(password1, password2);
        password1 = TextUtils.isEmpty(password1) ? "" : password1;
        password2 = TextUtils.isEmpty(password2) ? "" : password2;
        if (TextUtils.isEmpty(text) && password1.length() >= 6 && password2.length() >= 6)
            img.setEnabled(true);
        else
            img.setEnabled(false);
    }

    /**
     * Shows the hint whenever confirm would be disabled. It hides the hint with INVISIBLE, which
     * keeps its space in the layout, once both fields pass.
     */
    @BindingAdapter({"bindPassword_1", "bindPassword_2"})
    public static void textUi(TextView tv, String password1, String password2) {
        String text = returnErrorText(password1, password2);
        password1 = TextUtils.isEmpty(password1) ? "" : password1;
        password2 = TextUtils.isEmpty(password2) ? "" : password2;
        if (TextUtils.isEmpty(text) && password1.length() >= 6 && password2.length() >= 6)
            tv.setVisibility(View.INVISIBLE);
        else
            tv.setVisibility(View.VISIBLE);
    }

    /**
     * If either password is empty, this returns "", so callers must check lengths too.
     */
    public static String returnErrorText(String password1, String password2) {
        String text = "";
        if (!TextUtils.isEmpty(password1) && !TextUtils.isEmpty(password2) && !password1.equals(password2))
            text = "密码不一致";
        return text;
    }

    //  点击事件的监听
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                call.setValue(true);
                break;
            case R.id.tv_confirm:
                // Only password1 is checked here. The equality rule lives in the binding adapters
                // that enable this button.
                if (TextUtils.isEmpty(password1.get())) {
                    showMsg("新密码不能为空");
                    return;
                }
                if (password1.get().length() < 6) {
                    showMsg("密码不能小于6位数");
                    return;
                }
                // With fromCode 100, the stored mobile replaces any value the caller set.
                if (fromCode == 100)
                    userMobile = getPresString("key_new_student_mobile");
                ProtocolBill.getInstance().forgetPassword(userMobile, password1.get()).subscribe(new NetObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (fromCode == 100) {
                            startActivity(MainActivity.class);
                            finish();
                        } else {
                            // Saving the mobile lets the login screens refill their phone field
                            // when they handle type 5.
                            setPresString("key_new_student_mobile", userMobile);
                            showMsg("密码设置成功,请登录!");
                            // Type 5 makes ForgetPwdVC finish and the login screens refill the
                            // phone field.
                            EventBus.getDefault().post(new FinishActivityEvent(5));
                            finish();
                        }

                    }
                });
                break;
        }
    }
}
