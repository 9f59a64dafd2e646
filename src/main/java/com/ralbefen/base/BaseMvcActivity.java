/*
 * Gives the non-binding screens a shared start-up and a few helpers. Each screen joins
 * AppManager's list on create and leaves it on destroy. The layout is set before ButterKnife binds
 * its fields, and initView runs last with the saved state. The other methods are small window
 * helpers for toasts, the soft keyboard and dimming behind popups.
 */
package com.ralbefen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclog.hook.Hook;

import butterknife.ButterKnife;

/**
 * Base of the plain screens: the layout from getLayoutResID, ButterKnife, then initView.
 */
public abstract class BaseMvcActivity extends AppCompatActivity {

    protected abstract int getLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected String getName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResID());
        // Must follow setContentView, because ButterKnife finds the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * Ends the page time that the screens start in onResume (Hook.activityStart).
     */
    @Override
    protected void onStop() {
        Hook.getInstance().activityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard.
     */
    public void forceKey() {
        View view = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dims the window behind a popup (1f is no dimming).
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The value applies to the whole window; for example, 0.5f while a popup is open and 1f
        // again when it closes.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A required intent parameter is missing: says so and closes the screen.
     */
    public void paramErrorr(String param) {
        // Null and "" both count as missing; any other value leaves the screen open and shows
        // nothing.
        if (TextUtils.isEmpty(param)) {
            showToast("参数错误");
            finish();
        }
    }
}
