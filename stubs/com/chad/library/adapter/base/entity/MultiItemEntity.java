package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry
 * serves at this API: an item that tells its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
