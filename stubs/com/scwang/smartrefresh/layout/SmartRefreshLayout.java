/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves
 * (only 2.x, in another package and on androidx). It holds a header above its content and
 * auto-refreshes: the header is pulled fully open, told PullDownToRefresh then Refreshing, and the
 * content moves down by the header's height. Touch dragging is not rebuilt.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader header;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Nothing here sets the state back to None, as SmartRefreshLayout's finishRefresh does, so
        // only the first call refreshes.
        if (state != RefreshState.None) {
            return false;
        }
        // The pull finishes at once, with no animation and no ReleaseToRefresh step, and the
        // header never gets onInitialized, which SmartRefreshLayout calls on it.
        setState(RefreshState.PullDownToRefresh);
        if (header != null) {
            int height = header.getView().getMeasuredHeight();
            header.onMoving(false, 1f, height, height, height);
            header.onReleased(this, height, height);
            header.onStartAnimator(this, height, height);
        }
        setState(RefreshState.Refreshing);
        requestLayout();
        return true;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isHeader = header != null && child == header.getView();
            measureChild(child, widthMeasureSpec, isHeader ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
        int offset = state == RefreshState.Refreshing ? headerHeight : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = header != null && child == header.getView() ? offset - headerHeight : offset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
