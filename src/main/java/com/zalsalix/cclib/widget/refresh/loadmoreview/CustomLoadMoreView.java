/*
 * Adds nothing but a no-argument constructor that passes 0 to the parent's constructor.
 */
package com.zalsalix.cclib.widget.refresh.loadmoreview;

/**
 * SampleRefreshLayout's load-more footer: the app's footer with its default end view.
 */
public class CustomLoadMoreView extends com.ralbefen.widgets.CustomLoadMoreView {
    public CustomLoadMoreView() {
        super(0);
    }
}
