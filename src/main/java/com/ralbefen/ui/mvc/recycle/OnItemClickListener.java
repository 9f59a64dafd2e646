/*
 * Callback for taps and long presses on list items, giving the parent, item view, item data and
 * position.
 */
package com.ralbefen.ui.mvc.recycle;

import android.view.View;
import android.view.ViewGroup;


public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);

}
