/*
 * Drives a password reset screen that binds its layout to a ForgetPwd2VC view model, whose class,
 * binding variable and layout the overrides hand to BaseActivity. initView reads the launching
 * intent to choose the title image and, in most cases, the phone number. It then checks the two
 * password fields when the first loses focus and opens the dialer when the view model's call
 * LiveData turns true. Leaving by the back key or the left icon posts a FinishActivityEvent before
 * the screen finishes.
 */
package com.ralbefen.ui.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ralbefen.BR;
import com.ralbefen.R;
import com.ralbefen.base.BaseActivity;
import com.ralbefen.databinding.ActivityForgetPwd2Binding;
import com.ralbefen.event.FinishActivityEvent;
import com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC;
import com.ralbefen.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwd2Activity extends BaseActivity<ActivityForgetPwd2Binding, ForgetPwd2VC> {
    @Override
    public Class<ForgetPwd2VC> getViewControl() {
        return ForgetPwd2VC.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the translucent status bar is set before BaseActivity
        // does its own creation work.
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the launcher sent no "from" extra, which sends control to the else
        // branch.
        viewModel.fromCode = intent.getIntExtra("from", 0);
        if (viewModel.fromCode == 100) {
            binding.settingText.setVisibility(View.GONE);
            binding.titleImage.setBackgroundResource(R.mipmap.icon_setting_ps);
        } else {
            binding.settingText.setVisibility(View.GONE);
            binding.titleImage.setBackgroundResource(R.mipmap.icon_new_password);

            // Every code other than 100 reads userMobile, so such launches must carry an extras
            // Bundle; a null Bundle would throw on the next line.
            Bundle bundle = getIntent().getExtras();
            viewModel.userMobile = bundle.getString("userMobile");
        }

        binding.etPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only when the first password field loses focus, and gaining
                // focus hides any old error. An empty error text means the pair passed, and
                // INVISIBLE keeps the row's space so the layout does not shift.
                if (!hasFocus) {
                    String errorText = ForgetPwd2VC.returnErrorText(viewModel.password1.get(), viewModel.password2.get());
                    if (TextUtils.isEmpty(errorText)){
                        binding.tvErrorText.setVisibility(View.INVISIBLE);
                    }else {
                        binding.tvErrorText.setVisibility(View.VISIBLE);
                        binding.tvErrorText.setText(errorText);
                    }
                }else {
                    binding.tvErrorText.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.call.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Auto-unboxing means a posted null would throw. Only true acts, and ACTION_DIAL
                // just fills the fixed number into the dialer without placing the call.
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    startActivity(intent);
                }
            }
        });
        // The left icon reuses onBackPressed, so both exits post the same event.
        binding.ivLeft.setOnClickListener(v -> onBackPressed());
    }
    @Override
    public void onBackPressed() {
        // The event goes out on the default EventBus before finish(), carrying the value 10 for
        // its subscribers.
        EventBus.getDefault().post(new FinishActivityEvent(10));
        finish();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int inflaterLayoutId() {
        return R.layout.activity_forget_pwd_2;
    }

    @Override
    protected String getName() {
        // Label this screen returns to BaseActivity through getName.
        return "重置密码2";
    }
}
