/*
 * Base activity that either shows a layout chosen by the subclass or builds a shared shell with a
 * title bar and a container holding the subclass's child layout. needRefresh can later swap that
 * child for a pull-to-refresh wrapper around it, and the title setters forward text and icons to
 * the shell's title view. Because the title view and container exist only in the shell path, those
 * helpers depend on initContentView returning 0.
 */
package com.zalsalix.cclib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsalix.cclib.R;
import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.cclib.widget.CommonTileView;
import com.zalsalix.cclib.widget.refresh.SampleRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected FrameLayout layoutBaseContainer;
    protected CommonTileView mTitleView;

    protected abstract int initChildView();

    protected abstract int initContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseView();
    }

    private void initBaseView() {
        // A non-zero layout id bypasses the shell, and mTitleView and layoutBaseContainer then
        // stay null.
        if (initContentView() != 0) {
            setContentView(initContentView());
            return;
        }
        setContentView(R.layout.activty_base);
        this.mTitleView = (CommonTileView) findViewById(R.id.title_view);
        this.layoutBaseContainer = (FrameLayout) findViewById(R.id.layout_base_container);
        this.layoutBaseContainer.removeAllViews();
        // Inflating with a null parent drops the child root's own layout params, so it takes the
        // container's defaults.
        this.layoutBaseContainer.addView(getLayoutInflater().inflate(initChildView(), null));
    }

    /**
     * Returns null when initChildView is 0; otherwise it replaces the child already shown by
     * initBaseView.
     */
    public SampleRefreshLayout needRefresh() {
        if (initChildView() != 0) {
            return initRefeshLayout();
        }
        return null;
    }

    private SampleRefreshLayout initRefeshLayout() {
        // Clearing first removes the child added in initBaseView, so the content does not appear
        // twice.
        this.layoutBaseContainer.removeAllViews();
        SampleRefreshLayout sampleRefreshLayout = new SampleRefreshLayout(getApplicationContext());
        this.layoutBaseContainer.addView(sampleRefreshLayout);
        // The child layout is inflated again here, so views found from the earlier inflation are
        // no longer on screen.
        sampleRefreshLayout.setContentView(View.inflate(this, initChildView(), null));
        sampleRefreshLayout.setIsRecyclerview(false);
        return sampleRefreshLayout;
    }

    public void setLeftText(int leftText) {
        this.mTitleView.setLeftText(getResources().getString(leftText));
    }

    public void setLeftText(String leftText) {
        this.mTitleView.setLeftText(leftText);
    }

    public void setLeftDrawable(int resId) {
        this.mTitleView.setRLeftImageResource(resId);
    }

    @Override
    public void setTitle(int titleId) {
        this.mTitleView.setTitle(getResources().getString(titleId));
    }

    public void setTitle(String title) {
        this.mTitleView.setTitle(title);
    }

    public void setRightText(int rightText) {
        this.mTitleView.setRightText(getResources().getString(rightText));
    }

    public void setRightText(String rightText) {
        this.mTitleView.setRightText(rightText);
    }

    public void setRightDrawable(int resId) {
        this.mTitleView.setRightImageResource(resId);
    }

    protected void showToast(String tip) {
        ToastUtils.showShort(getApplicationContext(), tip);
    }
}
