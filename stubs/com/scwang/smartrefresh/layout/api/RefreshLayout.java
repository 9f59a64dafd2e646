/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves
 * (only 2.x, in another package and on androidx): the layout the header callbacks get.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only these two of SmartRefreshLayout's methods; finishRefresh and the rest are absent.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    boolean autoRefresh();
}
