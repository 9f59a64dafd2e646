/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * the handle a header gets in onInitialized.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, whereas SmartRefreshLayout's kernel gives the header methods to move the content and
 * set the state.
 */
public interface RefreshKernel {
}
