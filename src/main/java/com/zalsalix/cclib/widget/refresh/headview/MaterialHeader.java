/*
 * Gives SmartRefreshLayout a header view: a 40 dp ProgressBar centred in a frame at least 60 dp
 * tall. With SpinnerStyle.Translate the header moves along with the content as it is pulled. Every
 * state and drag callback is empty, so the spinner looks the same whatever the pull distance, the
 * state or the primary colours.
 */
package com.zalsalix.cclib.widget.refresh.headview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsalix.cclib.utils.BaseUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Refresh header of SampleRefreshLayout: a round spinner that the layout pulls into view.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        // At density 3.0 this is 120 px, and the 60 dp minimum height becomes 180 px.
        int size = BaseUtils.dip2px(context, 40);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
        setMinimumHeight(BaseUtils.dip2px(context, 60));
    }

    @Override
    public View getView() {
        // The header is its own view, so the layout inserts this frame directly.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // No delay after the refresh ends before the layout closes the header.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
