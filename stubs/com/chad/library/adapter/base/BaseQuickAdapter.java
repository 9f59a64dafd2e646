package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BRVAH 2.x's adapter (only 3.x/4.x are served, with another API). One item layout
 * bound by convert, an empty view while there is no data, and a load-more footer that asks its
 * listener for the next page when it comes into view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOADING_VIEW = 0x10000222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    protected int mLayoutResId;
    private View mEmptyView;
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoading = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        mEmptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    /**
     * This stub ignores the RecyclerView argument; BRVAH 2.x keeps it as the adapter's
     * RecyclerView when the adapter has none yet.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** Items appear without the library's entry animation. */
    public void openLoadAnimation(int animationType) {
    }

    /** The page has arrived and more may follow. */
    public void loadMoreComplete() {
        mLoading = false;
        mNextLoadEnable = true;
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** The last page has arrived: the footer shows its end view and asks for no more. */
    public void loadMoreEnd() {
        mLoading = false;
        mNextLoadEnable = false;
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(status);
            if (getLoadMoreViewCount() > 0) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreView == null || mData.isEmpty() ? 0 : 1;
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            view = mEmptyView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            int layout = viewType == LOADING_VIEW ? mLoadMoreView.getLayoutId() : mLayoutResId;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        // This stub always makes a plain BaseViewHolder and casts it to K; BRVAH 2.x uses
        // reflection to make an instance of the holder subclass named as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                if (mNextLoadEnable && !mLoading) {
                    mLoading = true;
                    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
                break;
            default:
                convert(holder, mData.get(position));
        }
    }
}
