/*
 * First step of password setup: shows the phone stored under key_new_student_mobile, sends a
 * verification code and checks it before moving on. The get-code tap sends the request and, on
 * success, starts a 60-second countdown that keeps that control disabled. A watcher on the code
 * field enables the complete button once 6 or more characters are entered. The complete tap
 * verifies the phone and code through ProtocolBill and, on success, replaces this screen with
 * PwdSetting2Activity. The timer is held in a field so onFinish and onDestroy can tell whether one
 * is running.
 */
package com.ralbefen.ui.mvc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarovik.ccstudentsclient.business.bean.ChangeCourseBean;

import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;

public class PwdSettingActivity extends BaseMvcActivity {

    @BindView(com.drarovik.pointread.R.id.imgv_base_title_back_id)
    ImageView imageBack;
    @BindView(com.drarovik.pointread.R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    /**
     * Bound to the id editUserNewPwd, this view displays the stored phone and is read back as the
     * phone for both the send and the verify steps.
     */
    @BindView(R.id.editUserNewPwd)
    TextView textUserPhone;
    @BindView(R.id.editv_pwd_check_code)
    EditText editCheckCode;
    @BindView(R.id.btn_pwd_get_check_code)
    TextView btnGetCheckCode;
    @BindView(R.id.btn_pwd_setting_complete)
    Button btnComplete;
    private String checkCode;
    private String userName;
    private String userPhone;
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Complete starts disabled and is enabled only by the watcher below, once the code field
        // holds at least 6 characters.
        btnComplete.setEnabled(false);
        textTopTitle.setText("密码设置");
        userPhone = PreferenceUtils.getPrefString(this, "key_new_student_mobile", "");
        textUserPhone.setText(userPhone);
        editCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing a fifth character leaves the button disabled, the sixth enables
                // it, and deleting back to 5 disables it again.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    btnComplete.setEnabled(true);
                } else {
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_pwd_get_check_code, R.id.btn_pwd_setting_complete, com.drarovik.pointread.R.id.imgv_base_title_back_id})
    public void onViewClicked(View view) {
        Hook.getInstance()
                .hookClick(view);
        switch (view.getId()) {
            case R.id.btn_pwd_get_check_code:
                sendVerification();
                break;
            case R.id.btn_pwd_setting_complete:
                // The phone is taken from the display view rather than the userPhone field;
                // initView put the same preference value into both.
                final String phone = textUserPhone.getText()
                        .toString();
                checkCode = editCheckCode.getText()
                        .toString();
                if (TextUtils.isEmpty(checkCode)) {
                    showToast("请输入验证码");
                    return;
                }
                checkPasswordCode(phone);

                break;
            case com.drarovik.pointread.R.id.imgv_base_title_back_id:
                finish();
                break;
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerification() {
        sendVerificationCode(textUserPhone.getText()
                .toString());
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String phone) {

        // Only a non-empty 11-character phone passes; a 10-digit value shows a toast and sends no
        // request. The request itself takes no arguments, so the phone serves only this check.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }

        ProtocolBill.getInstance()
                .sendForgetCodeMiddle()
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves the button usable.
                        startCountdown();
                        showToast("发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After any error the get-code control is made clickable again.
                        btnGetCheckCode.setEnabled(true);
                    }


                });
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        btnGetCheckCode.setEnabled(false);
        // Runs 60,000 ms with a tick every 1,000 ms, and the control stays disabled throughout.
        countDownTimer = new CountDownTimer((60 * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCheckCode.setTextColor(Color.parseColor("#999999"));
                // The seconds shown are the remaining milliseconds divided by 1000 with integer
                // division, so 45,300 ms shows 45.
                btnGetCheckCode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                btnGetCheckCode.setText("重新发送");
                btnGetCheckCode.setTextColor(Color.parseColor("#F59323"));
                // Clearing the reference marks that no timer is running, so onDestroy skips the
                // cancel.
                countDownTimer = null;
                btnGetCheckCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * --检查密码校验码
     */
    private void checkPasswordCode(String phone) {
        ProtocolBill.getInstance()
                .checkPasswordCode(phone, checkCode, 2)
                .subscribe(new NetObserver<ChangeCourseBean>() {
                    @Override
                    public void onNext(ChangeCourseBean changeCourseBean) {
                        // Success opens the new-password screen and finishes this one, so going
                        // back from the next screen does not return here.
                        startActivity(new Intent(PwdSettingActivity.this, PwdSetting2Activity.class));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A running timer is cancelled so its ticks do not update the control after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        forceKey();
        super.onDestroy();
    }

}
