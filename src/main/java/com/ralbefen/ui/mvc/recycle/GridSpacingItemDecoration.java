/*
 * Computes the spacing around each item in a grid of spanCount columns so that every column gets
 * the same total horizontal space. With includeEdge, the outer edges and the first row get spacing
 * too; without it, spacing is placed only between items. Each item is assumed to fill one column,
 * since the column is derived from the adapter position.
 */
package com.ralbefen.ui.mvc.recycle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;


public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, column 2 gets 10 and 30, so each column gives up 40 pixels.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: column 0 gets 0 and 20, column 1 gets 10 and 10, column
            // 2 gets 20 and 0, so each column gives up 20 pixels.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
