/*
 * Shows a result screen whose initView sets a solid, non-translucent status bar colour, prints a
 * start line and calls start on waveView. The remaining overrides give BaseActivity the view model
 * class, binding variable and layout.
 */
package com.ralbefen.ui.login;

import android.graphics.Color;

import com.ralbefen.BR;
import com.ralbefen.R;
import com.ralbefen.base.BaseActivity;
import com.ralbefen.databinding.ActivityTestResultBinding;
import com.ralbefen.ui.login.viewcontrol.TestResultVC;
import com.ralbefen.utils.StatusBarUtil;

public class TestResultActivity extends BaseActivity<ActivityTestResultBinding, TestResultVC> {


    @Override
    public Class<TestResultVC> getViewControl() {
        return TestResultVC.class;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#6273FF"));
        System.out.println("test_result=== start");
        binding.waveView.start();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int inflaterLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void onDestroy() {
        // Only defers to BaseActivity; nothing here stops waveView.
        super.onDestroy();
    }

}
