/*
 * Wraps a SmartRefreshLayout template: construction inflates a layout holding an inner refresh
 * layout and a content frame, and gives the inner layout a MaterialHeader. Callers first store
 * their pieces through the setters, either a RecyclerView with optional layout manager and adapter
 * or a plain content view, and then call setIsRecyclerview, which fills the frame from those
 * stored values. Refreshing is driven through the inner layout, not through this view itself.
 */
package com.zalsalix.cclib.widget.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsalix.cclib.R;
import com.zalsalix.cclib.widget.refresh.headview.MaterialHeader;
import com.zalsalix.cclib.widget.refresh.loadmoreview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 可是刷新的layout+recycleview模板
 */
public class SampleRefreshLayout extends SmartRefreshLayout {
    private Context mContext;
    private SmartRefreshLayout mSwipeLayout;
    private FrameLayout mFlRefreshContent;
    private RecyclerView mRecyclerView;                                         //recycleview
    private RecyclerView.LayoutManager mLayoutManager;                          //recycleview-布局对象
    private BaseQuickAdapter<Object, BaseViewHolder> mAdapter;                  //recycleview-子布局适配器
    private int mContentLayout;
    private View mContentView;
    private boolean isRv;//是否包含recycleview
    private FrameLayout mViewGroupTipContainer;
    private RecyclerView mRv;

    public SampleRefreshLayout(Context context) {
        this(context, null);
    }

    public SampleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    //初始化
    private void initView() {
        // Inflating with this as root puts the template's views inside this layout, so the inner
        // swipeLayout, not this object, is the one given the header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_base_refresh, this);
        mSwipeLayout = (SmartRefreshLayout) view.findViewById(R.id.swipeLayout);
        mFlRefreshContent = (FrameLayout) view.findViewById(R.id.fl_refresh_content);
        mViewGroupTipContainer = (FrameLayout) view.findViewById(R.id.view_group_tip_container);
        initRefreshLayout();
    }

    //初始化SwipeLayout
    public void initRefreshLayout() {
        mSwipeLayout.setRefreshHeader(new MaterialHeader(mContext));


    }

    // 用RecyclerView或ContentView填充内容区域，并返回该View
    public View setIsRecyclerview(boolean isRecyclerView) {
        // Clearing first lets repeated calls replace the content rather than stack it, and
        // detaches a previously added RecyclerView so it can be added again. With true, setRv must
        // have been called beforehand, since getRv only returns the stored view.
        mFlRefreshContent.removeAllViews();
        if (isRecyclerView) {
            mRv = getRv();
            mFlRefreshContent.addView(mRv);
            // getLayoutManager gives the manager set by setRvLayoutManager, else a new
            // LinearLayoutManager.
            mRv.setLayoutManager(getLayoutManager());
            initAdapter();
            return mRv;
        } else {
            // With false, a missing content view leaves the frame empty and null is returned.
            if (getContentView() != null) {
                mFlRefreshContent.addView(getContentView());
            }
            return getContentView();
        }


    }

    /**
     * Does nothing without an adapter; otherwise enables load-more with CustomLoadMoreView as its
     * footer and attaches the adapter to the stored RecyclerView, which must already be set.
     */
    public void initAdapter() {
        BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter = getBaseQuickAdapter();
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEnableLoadMore(true);
            baseQuickAdapter.openLoadAnimation(3);
            baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
            getRv().setAdapter(baseQuickAdapter);
        }

    }

    //刷新
    public void setRefresh() {
        // Starts a refresh on the inner layout, showing its header as if the user had pulled.
        mSwipeLayout.autoRefresh();
    }


    public void setRv(RecyclerView mRv) {
        this.mRecyclerView = mRv;
    }

    public RecyclerView getRv() {
        return mRecyclerView;
    }

    public void setRvLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    /**
     * The fallback is built afresh on each call and never stored, so mLayoutManager stays null
     * until setRvLayoutManager is called.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager != null ? mLayoutManager : new LinearLayoutManager(mContext);
    }


    public void setBaseQuickAdapter(BaseQuickAdapter<Object, BaseViewHolder> mAdapter) {
        this.mAdapter = mAdapter;
    }

    public BaseQuickAdapter<Object, BaseViewHolder> getBaseQuickAdapter() {
        return mAdapter;
    }

    public void setContentLayout(int mContentLayout) {
        this.mContentLayout = mContentLayout;
    }

    public int getContentLayout() {
        return mContentLayout;
    }

    public void setContentView(View mContentView) {
        this.mContentView = mContentView;
    }

    public View getContentView() {
        return mContentView;
    }
}
