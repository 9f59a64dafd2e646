/*
 * Second step of password setup: the two password fields are checked when the complete button is
 * tapped. When they pass, the phone read from the key_new_student_mobile preference in initView is
 * sent with the password through ProtocolBill.forgetPassword. The screen finishes only when that
 * request's observer receives onNext, while the title back icon finishes it at once. ButterKnife
 * binds the views in onCreate, and one click handler serves both clickable views.
 */
package com.ralbefen.ui.mvc;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;

public class PwdSetting2Activity extends BaseMvcActivity {

    /**
     * Title bar ids come from com.drarovik.pointread.R while the form ids use this package's R,
     * and the generated binding class resolves them the same way.
     */
    @BindView(com.drarovik.pointread.R.id.imgv_base_title_back_id)
    ImageView imageBack;
    @BindView(com.drarovik.pointread.R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    @BindView(R.id.txtv_pwd_user_phone)
    EditText editUserNewPwd;
    @BindView(R.id.editv_pwd_check_code)
    EditText editConfirmPwd;
    @BindView(R.id.btn_pwd_setting_complete)
    Button btnComplete;
    private String confirmPwd;
    private String userName;
    private String userPhone;
    private String userNewPwd;
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pwd_setting2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTopTitle.setText("密码设置");
        // The phone is fixed at view setup from the key_new_student_mobile preference, or an empty
        // string when absent, and is what updatePassword sends.
        userPhone = PreferenceUtils.getPrefString(this, "key_new_student_mobile", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate returns; until this call the @BindView fields
        // are still null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_pwd_setting_complete, com.drarovik.pointread.R.id.imgv_base_title_back_id})
    public void onViewClicked(View view) {
        Hook.getInstance()
                .hookClick(view);
        switch (view.getId()) {

            case R.id.btn_pwd_setting_complete:
                // The checks run in order, and each failure shows a toast and returns early: an
                // empty new password, fewer than 6 characters (a 5-character entry stops here), an
                // empty confirmation, then any mismatch. Only input that passes all four reaches
                // updatePassword.
                String newPwd = editUserNewPwd.getText()
                        .toString();
                confirmPwd = editConfirmPwd.getText()
                        .toString();
                if (TextUtils.isEmpty(newPwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (newPwd.length() < 6) {
                    showToast("请输入6-18位密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    showToast("请再次输入密码");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    showToast("两次输入密码不一致，请确认");
                    return;
                }
                updatePassword();
                break;
            case com.drarovik.pointread.R.id.imgv_base_title_back_id:
                finish();
                break;
        }
    }


    /**
     *--重置密码
     */
    private void updatePassword() {
        // confirmPwd holds the confirmation, which the checks above guarantee equals newPwd.
        // finish() is reached only from onNext.
        ProtocolBill.getInstance()
                .forgetPassword(userPhone, confirmPwd)
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showToast("密码设置成功");
                        finish();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        forceKey();
        super.onDestroy();
    }
}
