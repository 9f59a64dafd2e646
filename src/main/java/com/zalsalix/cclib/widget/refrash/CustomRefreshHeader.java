/*
 * Supplies the pull-to-refresh header for a SmartRefreshLayout as a single ImageView that follows
 * the gesture. Below the trigger point, onMoving scales the image with the pull percentage;
 * crossing it swaps in a pull-end animation, and the Refreshing state swaps in a refreshing
 * animation. The hasSetPullDownAnim flag, shared by onMoving and onFinish, keeps the pull-end
 * animation from restarting on every move event, and onFinish stops both animations and clears the
 * flag for the next pull.
 */
package com.zalsalix.cclib.widget.refrash;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsalix.cclib.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mImage;
    private AnimationDrawable refreshingAnim, pullDownAnim;
    private boolean hasSetPullDownAnim = false;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        mImage = (ImageView) inflate.findViewById(R.id.iv_refresh_header);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of sitting behind
        // it.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if ((null != pullDownAnim) && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }

        if ((null != refreshingAnim) && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        switch (newState) {
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.commonui_pull_image);
                break;
            // Other states leave the image as it is; the cast requires the resource to be an
            // animation list, since getDrawable must return an AnimationDrawable.
            case Refreshing:
                mImage.setImageResource(R.drawable.anim_pull_refreshing);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        Log.d("onMoving", "percent: " + percent);

        // Example: percent 0.4 shrinks the image to 40% of its size; dropping below 1 again after
        // the animation started clears the flag, so a later crossing restarts it.
        if (percent < 1) {
            //按比例缩放的图片
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);

            if (hasSetPullDownAnim) {
                hasSetPullDownAnim = false;
            }
        }

        // Runs once per crossing: at percent 1.2 the animation starts and the flag is set, so
        // events at 1.3 and beyond skip this block.
        if ((percent >= 1) && !hasSetPullDownAnim) {
            //固定的图片
            mImage.setImageResource(R.drawable.anim_pull_end);
            pullDownAnim = (AnimationDrawable) mImage.getDrawable();
            pullDownAnim.start();
            hasSetPullDownAnim = true;
        }


    }

}
