/*
 * Runs the first password reset screen, hosting a ForgetPwdVC view model and turning its LiveData
 * signals into view actions. A true on sendCode starts a resend countdown on the get-code text,
 * call opens the dialer, delete clears the phone field and activityForResult clears the code
 * field. The override methods give BaseActivity the view model class, binding variable and layout.
 */
package com.ralbefen.ui.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbefen.BR;
import com.ralbefen.R;
import com.ralbefen.base.BaseActivity;
import com.ralbefen.databinding.ActivityForgetPwdBinding;
import com.ralbefen.ui.login.viewcontrol.ForgetPwdVC;
import com.ralbefen.utils.StatusBarUtil;
import com.ralbefen.widgets.TimeCount;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding, ForgetPwdVC> {
    @Override
    public Class<ForgetPwdVC> getViewControl() {
        return ForgetPwdVC.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        viewModel.sendCode.observe(this, isSend -> {
            if (isSend) {
                // Counts down 60000 ms in 1000 ms steps, so tvGetCode gets 60 ticks. Each true on
                // sendCode starts another TimeCount, and false does nothing.
                new TimeCount(60000L, 1000L, binding.tvGetCode).start();
            }
        });
        viewModel.call.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Unboxing a posted null here would throw; only true opens the dialer with the
                // fixed number.
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    startActivity(intent);
                }
            }
        });
        viewModel.delete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    binding.etPhone.setText("");
                }
            }
        });
        viewModel.activityForResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // Clears only the code field, so the entered phone number stays.
                    binding.etCode.setText("");
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int inflaterLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected String getName() {
        return "重置密码1";
    }
}
