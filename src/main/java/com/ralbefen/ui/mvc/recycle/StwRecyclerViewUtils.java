/*
 * Without a layout manager a RecyclerView shows no rows; LinearLayoutManager's default orientation
 * gives the vertical list.
 */
package com.ralbefen.ui.mvc.recycle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets up a RecyclerView as a vertical list.
 */
public class StwRecyclerViewUtils {
    public static void InitRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
