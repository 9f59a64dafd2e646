package com.ralbefen.ui.mvc.recycle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of MoreRecyclerAdapter: finds each view of the row once.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id; each id is looked up in itemView only once.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View view) {
        super(view);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id not in the row yields null, which is stored and searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
