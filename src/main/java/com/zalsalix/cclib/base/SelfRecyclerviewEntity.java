/*
 * Carrier for the parts of a RecyclerView setup: context, view, layout manager and an adapter of
 * Object items. The getters for the view and the layout manager fall back to new instances built
 * from the stored context when nothing was set.
 */
package com.zalsalix.cclib.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;

public class SelfRecyclerviewEntity implements Serializable {
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;
    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RecyclerView getRecyclerView() {
        // The fallback view is not stored, so each call without a set view returns a different
        // RecyclerView.
        if (this.recyclerView == null) {
            return new RecyclerView(getContext());
        }
        return this.recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Like getRecyclerView, the default vertical LinearLayoutManager is created anew on each
        // call and needs the context set first.
        return this.layoutManager == null ? new LinearLayoutManager(getContext()) : this.layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public BaseQuickAdapter<Object, BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public void setAdapter(BaseQuickAdapter<Object, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }
}
