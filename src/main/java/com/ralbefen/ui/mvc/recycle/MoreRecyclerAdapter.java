/*
 * Subclasses supply only onBindDataViewHolder; the base inflates mLayoutId for every row and
 * reports mListData's size, so all rows share one layout and putList is the way to change them.
 */
package com.ralbefen.ui.mvc.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one row layout; subclasses bind each row from mListData.
 */
public abstract class MoreRecyclerAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Owned by the adapter: putList copies the elements in, so later adds or removes on the
     * caller's list don't show.
     */
    protected final List<T> mListData = new ArrayList<>();
    private final Context mContext;
    private final int mLayoutId;

    public MoreRecyclerAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void onBindDataViewHolder(VH holder, int position);

    /**
     * Shows the given list in place of the current one.
     */
    public void putList(List<T> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a plain ViewHolder, so VH must be ViewHolder itself; a subclass type fails
        // with ClassCastException once the holder is used as one.
        return (VH) new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindDataViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
