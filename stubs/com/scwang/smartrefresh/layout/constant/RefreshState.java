/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three states here; the library also has ReleaseToRefresh, RefreshReleased, RefreshFinish
 * and the load-more states.
 */
public enum RefreshState {
    None, PullDownToRefresh, Refreshing
}
